package com.dorvolia.haiqixin.notice.bean;

import java.io.Serializable;

/**
 * Result of service.resend; the listener reads only the BaseResponse around it.
 */
public class ResendResponse implements Serializable {
}
