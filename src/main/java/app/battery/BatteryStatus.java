/*
 * Reads the sticky battery-changed broadcast once and turns it into a snapshot of a charging flag
 * and a charge fraction. getState then sorts that snapshot into one of three states.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryStatus {

   public final boolean charging;
   public final Object level;

   public BatteryStatus(Float level, boolean charging) {
      this.charging = charging;
      this.level = level;
   }

   public static BatteryStatus fromContext(Context context) {
      IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      // A null receiver registers nothing. The call only returns the last sticky
      // ACTION_BATTERY_CHANGED intent, or null if none exists, which leaves charging false and
      // level null.
      Intent batteryStatus = context.registerReceiver(null, intentFilter);
      boolean chrging = false;
      Float batteryLevel = null;
      if (batteryStatus != null) {
         int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
         chrging = ((status != -1) && ((status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)));
         int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
         int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
         // Fraction of full charge: for example, level 45 and scale 100 give 0.45. A missing extra
         // (-1) leaves the level null.
         batteryLevel = (level != -1 && scale != -1) ? level / (float) scale : null;
      }
      return new BatteryStatus(batteryLevel, chrging);
   }

   // 1: not charging or level unknown, 2: charging below 99%, 3: charging and nearly full
   public int getState() {
      if (charging && level != null) {
         if (((Float) level) < 0.99) {
        	 return 2;
         } else {
        	 return 3;
         }
      } else {
    	  return 1;
      }
   }
}
