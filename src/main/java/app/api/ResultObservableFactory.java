/*
 * Checks that source is non-null, then returns other with its subscription moved onto scheduler s.
 */
package app.api;

import java.util.Objects;

public final class ResultObservableFactory {

   public static io.reactivex.Single create(final io.reactivex.Single source, final io.reactivex.Single other, io.reactivex.Scheduler s) {
      Objects.requireNonNull(source);
      return other.subscribeOn(s);
   }

}
