/*
 * Sets up span tagging where the database-type tag is matched and service.name is the replacement
 * tag. When the inherited check returns false and the value is neither couchbase nor
 * elasticsearch, the value picks the span type and the operation name.
 */
package app;

@Deprecated
public class DatabaseServiceNameTagger extends SpanTagDecorator {

    public DatabaseServiceNameTagger() {
        setMatchingTag(TagKeys.DATABASE_TYPE.getKey());
        setReplacementTag("service.name");
    }

    @Override
    public boolean shouldSetTag(TraceSpanContext spanContext, String tag, Object value) {
        if (!super.shouldSetTag(spanContext, tag, value) && !"couchbase".equals(value) && !"elasticsearch".equals(value)) {
            // A mongo value maps to the span type mongodb; cassandra and memcached keep their own
            // names, and any other value falls back to sql.
            boolean flag = "mongo".equals(value);
            String s1 = "mongodb";

            if (flag) {
                spanContext.setSpanType(s1);
            } else if ("cassandra".equals(value)) {
                spanContext.setSpanType("cassandra");
            } else if ("memcached".equals(value)) {
                spanContext.setSpanType("memcached");
            } else {
                spanContext.setSpanType("sql");
            }

            // The operation name is the raw value plus .query, so a mongo value gives mongo.query,
            // not mongodb.query.
            spanContext.setOperationName((new StringBuilder()).append(String.valueOf(value)).append(".query").toString());
        }

        // The result is true on every path, whichever branch ran.
        return true;
    }
}
