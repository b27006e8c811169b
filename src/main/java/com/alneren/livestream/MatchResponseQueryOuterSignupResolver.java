/*
 * Reads one MatchResponseQuery.Entry by delegating to the entryMapper reached through the signup
 * mapper's action field, so it holds no reading logic of its own.
 */
package com.alneren.livestream;

import o.FieldReader;

class MatchResponseQueryOuterSignupResolver implements FieldReader.ObjectReader<MatchResponseQuery.Entry> {
    MatchResponseQueryOuterSignupResolver(MatchResponseQuerySignupMapper signupMapper) {
        mapper = signupMapper;
    }

    final MatchResponseQuerySignupMapper mapper;

    @Override
    public MatchResponseQuery.Entry read(FieldReader responseReader) {
        return mapper.action.entryMapper.map(responseReader);
    }
}
