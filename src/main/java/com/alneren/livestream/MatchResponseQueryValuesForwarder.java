/*
 * Writes a list of MatchResponseQuery.Header items in list order by passing each element's
 * marshaller to the item writer.
 */
package com.alneren.livestream;

import java.util.List;

import o.FieldWriter;

class MatchResponseQueryValuesForwarder implements FieldWriter.ItemsWriter {

    @Override
    public void writeItems(List list, FieldWriter.ItemWriter itemWriter) {
        for (MatchResponseQuery.Header i : (List<MatchResponseQuery.Header>) list) {
            itemWriter.writeItem(i.marshaller());
        }
    }
}
