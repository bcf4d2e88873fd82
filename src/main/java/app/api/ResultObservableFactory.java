package app.api;

import java.util.Objects;

public final class ResultObservableFactory {

   /**
    * Throws NullPointerException when source is null, before anything is built.
    */
   public static ue.a_2 create(final ke.h_2 source, final ke.h_2 other, ke.g_2 s) {
      Objects.requireNonNull(source);
      return new ue.a_2<>(other, s);
   }

}
