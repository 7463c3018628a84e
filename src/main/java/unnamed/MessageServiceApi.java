/*
 * Empty interface that only carries the service annotation; it declares no methods.
 */
package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;

@NIMService("消息服务")
public interface MessageServiceApi {
}
