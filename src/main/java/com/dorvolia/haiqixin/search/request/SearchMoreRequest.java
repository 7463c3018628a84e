/*
 * Holds the keyword, page number and page size of a paged search as a serializable bean. All three
 * values are plain strings with no checks or defaults, so any unset field stays null.
 */
package com.dorvolia.haiqixin.search.request;

import java.io.Serializable;

public class SearchMoreRequest implements Serializable {
    private String keyWord; // 搜索词
    /**
     * Paging values are strings, not numbers, so turning them into numbers is up to whoever reads
     * them.
     */
    private String pageNumber; // 查询第几页
    private String pageSize; // 每页大小

    public String getKeyWord() {
        return keyWord;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
