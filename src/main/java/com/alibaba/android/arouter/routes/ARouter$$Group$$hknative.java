/*
 * Registers the nine native activity pages of group "hknative" with ARouter, each keyed by its
 * path. ARouter's root table (ARouter$$Root$$app) maps the group name "hknative" to this class,
 * and ARouter calls loadInto to fill its path table with these entries. Every entry is an ACTIVITY
 * route. Each one passes the same group name and the same trailing arguments: no parameter-type
 * map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorvolia.haiqixin.contact.AddContactReasonActivity;
import com.dorvolia.haiqixin.contact.AddOutContactActivity;
import com.dorvolia.haiqixin.contact.PhoneActivity;
import com.dorvolia.haiqixin.login.ChangePasswordActivity;
import com.dorvolia.haiqixin.login.FindPasswordActivity;
import com.dorvolia.haiqixin.login.ResetPasswordActivity;
import com.dorvolia.haiqixin.sms.SearchSmsActivity;
import com.dorvolia.haiqixin.ui.MessagePreviewActivity;
import com.dorvolia.haiqixin.ui.WebViewActivity;

import java.util.Map;

/**
 * The routes of group "hknative", one per @Route class, as ARouter's annotation processor writes
 * them.
 */
public class ARouter$$Group$$hknative implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key must equal the path inside its RouteMeta, and each path begins with
        // "/hknative/", the group name. Because entries go in with Map.put, a repeated path would
        // overwrite the earlier route.
        atlas.put("/hknative/contact/addOutContact", RouteMeta.build(RouteType.ACTIVITY, AddOutContactActivity.class, "/hknative/contact/addOutContact", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/contact/addOutContactReason", RouteMeta.build(RouteType.ACTIVITY, AddContactReasonActivity.class, "/hknative/contact/addOutContactReason", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/contact/phone", RouteMeta.build(RouteType.ACTIVITY, PhoneActivity.class, "/hknative/contact/phone", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/login/changePwd", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/hknative/login/changePwd", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/login/forgetpwd", RouteMeta.build(RouteType.ACTIVITY, FindPasswordActivity.class, "/hknative/login/forgetpwd", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/login/resetpwd", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/hknative/login/resetpwd", "hknative", null, -1, -2147483648));
        // Unlike the other routes, these last three paths are not grouped under contact or login.
        // They open the message preview, SMS search and web view pages.
        atlas.put("/hknative/message/preview", RouteMeta.build(RouteType.ACTIVITY, MessagePreviewActivity.class, "/hknative/message/preview", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/sms/search", RouteMeta.build(RouteType.ACTIVITY, SearchSmsActivity.class, "/hknative/sms/search", "hknative", null, -1, -2147483648));
        atlas.put("/hknative/web/web", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/hknative/web/web", "hknative", null, -1, -2147483648));
    }
}
