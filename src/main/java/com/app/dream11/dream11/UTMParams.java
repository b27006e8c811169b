package com.app.dream11.dream11;

import com.app.dream11.utils.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/** The UTM parameters the app was opened with, as name-value pairs (utm_source, ...). */
public class UTMParams {
    private List<NameValuePair> namedValuePair = new ArrayList<>();

    public UTMParams(List<NameValuePair> namedValuePair) {
        this.namedValuePair = namedValuePair;
    }

    public List<NameValuePair> getNamedValuePair() {
        return namedValuePair;
    }
}
