package timer;

import com.priravio.cpfreshmart.controller.register.RegisterThankYouActivity;

/**
 * Posted by the thank-you screen when it opens: if the user has not left it by the time this
 * runs, it leaves for the main screen as Close would.
 */
public final class ThankYouTimeoutRunnable implements Runnable {
    public final RegisterThankYouActivity activity;

    public ThankYouTimeoutRunnable(RegisterThankYouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nextDestination = "Main";
        activity.navigateToDestination();
    }
}
