/*
 * Response holding per-category versions plus a global version. The list and the strings start
 * non-null, with the list and the version empty.
 */
package com.app.dream11.model;

import java.util.ArrayList;
import java.util.List;

public class APICategoryResponse {

    private List<APICategory> apiCategoryVersion = new ArrayList();

    private String globalCategoryVersion = "";

    /**
     * Unlike the other fields, this one defaults to a fixed key name rather than to an empty
     * string.
     */
    private String globalCategoryVersionKey = "globalCategoryVersion";

    public List<APICategory> getAPICategoryList() {
        return this.apiCategoryVersion;
    }

    public String getGlobalCategoryVersion() {
        return this.globalCategoryVersion;
    }

    public String getGlobalCategoryVersionKey() {
        return this.globalCategoryVersionKey;
    }
}
