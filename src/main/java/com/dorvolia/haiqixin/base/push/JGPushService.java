/*
 * Subclasses JPush's JCommonService without adding any members, so the library's service behavior
 * applies unchanged.
 */
package com.dorvolia.haiqixin.base.push;

import cn.jpush.android.service.JCommonService;

public class JGPushService extends JCommonService {
}
