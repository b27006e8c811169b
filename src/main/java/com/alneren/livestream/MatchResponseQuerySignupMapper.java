/*
 * Reads one Entry per list item by asking the item reader for an object, supplying a resolver that
 * points back at this mapper so it can reach the action's entry mapper.
 */
package com.alneren.livestream;

import o.FieldReader;

class MatchResponseQuerySignupMapper implements FieldReader.ItemsReader<MatchResponseQuery.Entry>{

    final MatchResponseQuery.Section.Mapper action;

    MatchResponseQuerySignupMapper(MatchResponseQuery.Section.Mapper action) {
        this.action = action;
    }

    @Override
    public MatchResponseQuery.Entry read(FieldReader.ItemReader responseReader) {
        return responseReader.readObject(new MatchResponseQueryOuterSignupResolver(this));
    }
}
