/*
 * Writes a list of MatchResponseQuery.LiveStreamHeader items in list order by handing each
 * element's marshaller to the item writer.
 */
package com.alneren.livestream;

import java.util.List;

import o.FieldWriter;

class MatchResponseQueryDataForwarder implements FieldWriter.ItemsWriter {

    @Override
    public void writeItems(List list, FieldWriter.ItemWriter itemWriter) {
        for (MatchResponseQuery.LiveStreamHeader i : (List<MatchResponseQuery.LiveStreamHeader>) list) {
            itemWriter.writeItem(i.marshaller());
        }
    }
}
