/*
 * Declares a factory that produces a previous action and a next action, both as ViewAction.
 */
package app.chips;

public interface ActionFactory {

    ViewAction createPreviousAction();

    ViewAction createNextAction();
}
