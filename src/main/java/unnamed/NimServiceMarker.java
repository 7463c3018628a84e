/*
 * Empty interface that carries the @NIMService annotation with its SDK lifecycle observer label.
 */
package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;

@NIMService("SDK生命周期观察者")
public interface NimServiceMarker {
}
