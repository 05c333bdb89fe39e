/*
 * Throws NullPointerException with the same message form as Base.checkNotNullParameter, so an
 * int-coded enum of 0 fails like a missing reference.
 */
package unnamed;

public abstract class EnumChecks {
   /**
    * The non-null check for an enum handed over as an int, where 0 stands for no value.
    */
   public static final void checkParameter(int value, String name) {
      if (value == 0) {
         throw new NullPointerException("Parameter " + name + " must not be null");
      }
   }
}
