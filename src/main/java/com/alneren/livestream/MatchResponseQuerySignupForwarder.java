/*
 * Writes a list of MatchResponseQuery.Entry items in order by handing each element's marshaller to
 * the item writer; an element of another type throws ClassCastException.
 */
package com.alneren.livestream;

import java.util.List;

import o.FieldWriter;

class MatchResponseQuerySignupForwarder implements FieldWriter.ItemsWriter {

    @Override
    public void writeItems(List list, FieldWriter.ItemWriter itemWriter) {
        for (MatchResponseQuery.Entry i : (List<MatchResponseQuery.Entry>) list) {
            itemWriter.writeItem(i.marshaller());
        }
    }
}
