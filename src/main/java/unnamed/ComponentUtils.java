/*
 * Checks whether a class is declared as a component of the calling app by asking PackageManager
 * for its service, receiver, activity or provider record, and copies the result into a
 * ComponentInfoHolder. resolveComponent does the lookup, the holder's static helpers and fillFrom
 * set its fields, and isRegistered reads back just the registered flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

public class ComponentUtils {
  public static boolean isRegistered(Context context, Class<?> cls) {
    return ComponentInfoHolder.registeredOf(resolveComponent(context, cls));
  }

  /**
   * Looks the class up in the package manager by its component type.
   */
  public static ComponentInfoHolder resolveComponent(Context context, Class<?> cls) {
    // A new holder starts unregistered, so a null class yields a holder with registered false and
    // null strings.
    ComponentInfoHolder holder = new ComponentInfoHolder();
    if (cls == null) {
      return holder;
    }
    PackageManager packageManager = context.getPackageManager();
    // The component is looked up under the context's application package, paired with the class's
    // full name.
    ComponentName componentName = new ComponentName(context.getPackageName(), cls.getName());
    try {
      ComponentInfo info = null;
      // Types are tried in this order, so the first matching base class decides which lookup runs;
      // a class matching none leaves info null, and fillHolder then marks it unregistered.
      if (Service.class.isAssignableFrom(cls)) {
        // The same flag value is passed to every lookup.
        info = packageManager.getServiceInfo(componentName, 1152);
      } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
        info = packageManager.getReceiverInfo(componentName, 1152);
      } else if (Activity.class.isAssignableFrom(cls)) {
        info = packageManager.getActivityInfo(componentName, 1152);
      } else if (ContentProvider.class.isAssignableFrom(cls)) {
        info = packageManager.getProviderInfo(componentName, 1152);
      }
      ComponentInfoHolder.fillHolder(holder, info);
    } catch (PackageManager.NameNotFoundException unused) {
      // An unknown component is reported as unregistered instead of throwing.
      ComponentInfoHolder.setRegistered(holder, false);
    }
    return holder;
  }

  public static class ComponentInfoHolder {
    public String authority;
    public boolean registered;
    public String processName;

    public ComponentInfoHolder() {
      this.registered = false;
    }

    public static void fillHolder(ComponentInfoHolder holder, ComponentInfo info) {
      holder.fillFrom(info);
    }

    public static boolean setRegistered(ComponentInfoHolder holder, boolean flag) {
      holder.registered = flag;
      return flag;
    }

    public static boolean registeredOf(ComponentInfoHolder holder) {
      return holder.registered;
    }

    /**
     * Null info means not registered; otherwise the holder is marked registered, takes the process
     * name, and takes the authority only for a ProviderInfo.
     */
    public final void fillFrom(ComponentInfo info) {
      if (info == null) {
        this.registered = false;
        return;
      }
      this.registered = true;
      boolean enable = info.enabled;
      boolean exported = info.exported;
      this.processName = info.processName;
      if (info instanceof ServiceInfo) {
        String permission = ((ServiceInfo) info).permission;
      } else if (info instanceof ActivityInfo) {
        String permission = ((ActivityInfo) info).permission;
      }else if (info instanceof ProviderInfo){
        this.authority = ((ProviderInfo) info).authority;
      }
    }

    public String getProcessName(){
      return processName;
    }

		public String getAuthority() {
			return authority;
		}

		public boolean isRegisteredFlag() {
			return this.registered;
		}
  }
}
