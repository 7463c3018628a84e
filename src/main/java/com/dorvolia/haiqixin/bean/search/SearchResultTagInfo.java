package com.dorvolia.haiqixin.bean.search;

import java.io.Serializable;

/**
 * One tag of a search result tag group (SearchResultTag); no member of it is read.
 */
public class SearchResultTagInfo implements Serializable {
}
