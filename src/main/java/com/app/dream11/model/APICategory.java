/*
 * Holds a category name and its version string, both starting as empty strings.
 */
package com.app.dream11.model;

public class APICategory {

    private String category = "";

    private String version = "";

    public String getCategory() {
        return this.category;
    }

    public String getCategoryVersion() {
        return this.version;
    }
}
