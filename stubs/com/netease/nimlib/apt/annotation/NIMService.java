// Stand-in for the NetEase IM SDK annotation com.netease.nimlib.apt.annotation.NIMService, which no
// registry serves: names the SDK service an interface describes.
package com.netease.nimlib.apt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NIMService {
    String value();
}
