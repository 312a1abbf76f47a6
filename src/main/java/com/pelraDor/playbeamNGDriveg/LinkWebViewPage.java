package com.pelraDor.playbeamNGDriveg;

/**
 * Web page screen for entries 1 and 4: the "Type" extra picks the page, matched against the
 * titles the way GuidDescription matches its entries; an unmatched type loads nothing.
 */
public class LinkWebViewPage extends WebViewPageActivity {

    /**
     * Case is ignored, so any casing of a title picks its page; anything else, null included,
     * gives null.
     */
    @Override
    String pageUrl(String newTestType) {
        if (getResources().getString(R.string.strTest1).equalsIgnoreCase(newTestType)) {
            return getResources().getString(R.string.strLink1);
        } else if (getResources().getString(R.string.strTest4).equalsIgnoreCase(newTestType)) {
            return getResources().getString(R.string.strLink4);
        }
        return null;
    }
}
