/*
 * Defines a GraphQL query operation that asks the server for one match by numeric id, together
 * with its sport, tour, images, video stream URLs with ad-insertion and DRM settings, per-stream
 * entries and a playback session or session error. The outer class checks the seven variables and
 * stores them in Variables, which exposes them both as an ordered map and as a marshaller that
 * writes only the inputs marked defined. RequestComposer turns this query and those variables into
 * a request body. On the way back, parse hands the bytes to ResponseParser with this query, and a
 * tree of Mapper classes starting at Data.Mapper builds objects with final fields, reading each
 * one by the ResponseField array declared beside it. Each value class can write itself back
 * through a marshaller in the same field order, and it caches its toString and hashCode after the
 * first call.
 */
package com.alneren.livestream;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.alneren.livestream.type.DRMProvider;
import com.alneren.livestream.type.MatchFormat;
import com.alneren.livestream.type.MatchStatus;
import com.alneren.livestream.type.NetworkProtocol;
import com.alneren.livestream.type.SSAIProvider;
import com.alneren.livestream.type.VideoPlayerType;
import com.alneren.livestream.type.VideoProtocols;
import com.alneren.livestream.type.VideoSessionErrors;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.AdFragment;
import o.Buffer;
import o.BufferedSource;
import o.DrmInfra;
import o.FailedVideoUrl;
import o.GoogleDaiFragment;
import o.Input;
import o.MapBuilder;
import o.Operation;
import o.OperationName;
import o.QueryDocumentFormatter;
import o.RequestComposer;
import o.RequestWriter;
import o.Response;
import o.ResponseFieldMapper;
import o.ResponseFieldMarshaller;
import o.ResponseParser;
import o.ResponseReader;
import o.ResponseWriter;
import o.ScalarTypeAdapters;
import o.SsaiInfra;
import o.Utils;
import o.VariablesMarshaller;
import o.VideoSourceInput;

import okio.ByteString;

/**
 * Query is parameterised with Data for both the parsed and the wrapped result, so wrapData below
 * has nothing to convert. Apart from its static constants, the only state an instance holds is the
 * Variables object built in the constructor. Nothing reassigns it afterwards, so one instance can
 * compose any number of request bodies and parse any number of responses.
 */
public final class MatchResponseQuery implements Query<MatchResponseQuery.Data, MatchResponseQuery.Data, MatchResponseQuery.Variables> {
  /**
   * Returned unchanged by operationId(). Nothing in this class derives, parses or checks the
   * value; it is an opaque constant that travels with the query object.
   */
  public static final String OPERATION_ID = "09fcb5167d241530a059e1df31ac0bca4313e6972e094801acaae512c5d734af";

  /**
   * The selection set aliases the schema field matchWithScores as match, and it passes
   * hasAdTechSDK as the literal true rather than as a variable. Every selected field has a
   * matching ResponseField entry in the nested class of the same shape, and the mappers read
   * responses only through those entries. If you add a field here without adding a ResponseField
   * and a mapper read, the field is requested but never read. The two fragments at the end,
   * GoogleDai on Dai and GoogleCSAI on IMA, line up with the type conditions "Dai" and "IMA"
   * declared in the Fragments mappers further down.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentFormatter.format("query MatchResponse($id: Int!, $videoSourceInput:VideoSourceInput, $drmInfra:DRMInfra, $failedVideoUrls: [FailedVideoUrl!], $ssaiInfra: SSAIInfra, $videoProtocols: [VideoProtocols!], $cslSessionInfraAvailable:Boolean) {\n"
      + "  match: matchWithScores(id: $id, currentVideoSource: $videoSourceInput, drmInfra: $drmInfra, failedVideoUrls: $failedVideoUrls, ssaiInfra: $ssaiInfra, videoProtocols: $videoProtocols, hasAdTechSDK: true, sessionInfraAvailable: $cslSessionInfraAvailable) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    matchDesc\n"
      + "    name\n"
      + "    status\n"
      + "    startTime\n"
      + "    bgImage {\n"
      + "      __typename\n"
      + "      src\n"
      + "      type\n"
      + "    }\n"
      + "    sport {\n"
      + "      __typename\n"
      + "      name\n"
      + "      collectionSlug\n"
      + "      slug\n"
      + "    }\n"
      + "    tour {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "      collectionId\n"
      + "      logo {\n"
      + "        __typename\n"
      + "        src\n"
      + "        type\n"
      + "      }\n"
      + "    }\n"
      + "    format\n"
      + "    venue\n"
      + "    isUserEntitled\n"
      + "    mediaId\n"
      + "    videoStreamUrl {\n"
      + "      __typename\n"
      + "      title\n"
      + "      playerType\n"
      + "      url\n"
      + "      posterUrl\n"
      + "      networkProtocol\n"
      + "      deliveryType\n"
      + "      description\n"
      + "      ssai {\n"
      + "        __typename\n"
      + "        enabled\n"
      + "        provider\n"
      + "        extraData {\n"
      + "          __typename\n"
      + "          ...GoogleDai\n"
      + "        }\n"
      + "      }\n"
      + "      drm {\n"
      + "        __typename\n"
      + "        provider\n"
      + "        headers {\n"
      + "          __typename\n"
      + "          name\n"
      + "          value\n"
      + "        }\n"
      + "        licenceUrl\n"
      + "      }\n"
      + "      csai {\n"
      + "        __typename\n"
      + "        enabled\n"
      + "        extraData {\n"
      + "          __typename\n"
      + "          ...GoogleCSAI\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    liveStreams {\n"
      + "      __typename\n"
      + "      contentId\n"
      + "      title\n"
      + "      videoStreamId\n"
      + "      videoStreamUrl {\n"
      + "        __typename\n"
      + "        title\n"
      + "        playerType\n"
      + "        url\n"
      + "        posterUrl\n"
      + "        networkProtocol\n"
      + "        deliveryType\n"
      + "        description\n"
      + "        ssai {\n"
      + "          __typename\n"
      + "          enabled\n"
      + "          provider\n"
      + "          extraData {\n"
      + "            __typename\n"
      + "            ...GoogleDai\n"
      + "          }\n"
      + "        }\n"
      + "        drm {\n"
      + "          __typename\n"
      + "          provider\n"
      + "          headers {\n"
      + "            __typename\n"
      + "            name\n"
      + "            value\n"
      + "          }\n"
      + "          licenceUrl\n"
      + "        }\n"
      + "        csai {\n"
      + "          __typename\n"
      + "          enabled\n"
      + "          extraData {\n"
      + "            __typename\n"
      + "            ...GoogleCSAI\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    session {\n"
      + "      __typename\n"
      + "      data {\n"
      + "        __typename\n"
      + "        sessionId\n"
      + "        baseUrl\n"
      + "        ttl\n"
      + "      }\n"
      + "      error {\n"
      + "        __typename\n"
      + "        maxSessionLimit\n"
      + "        sessionError\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment GoogleDai on Dai {\n"
      + "  __typename\n"
      + "  ssaiUrl\n"
      + "  queryParams\n"
      + "  assetKey\n"
      + "  sdkType\n"
      + "}\n"
      + "fragment GoogleCSAI on IMA {\n"
      + "  __typename\n"
      + "  adTagUrl\n"
      + "}");

  /**
   * The anonymous OperationName reports "MatchResponse", which is the same name the query carries
   * in QUERY_DOCUMENT. If the query is renamed in the document, this string has to be changed with
   * it, or the two will disagree.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MatchResponse";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(). It is both the source of the
   * request's variable values and the object that RequestComposer writes out.
   */
  private final Variables variables;

  /**
   * The numeric id is a primitive, so it cannot be absent. Every other argument is an Input
   * wrapper that must itself be non-null, even when the caller wants to leave the variable out.
   * The checks run in argument order, so the first null wrapper fails before any later argument is
   * looked at and before Variables is created. To omit a variable, pass an Input whose defined
   * flag is false rather than a null reference.
   */
  public MatchResponseQuery(int id, Input<VideoSourceInput> videoSourceInput,
      Input<DrmInfra> drmInfra, Input<List<FailedVideoUrl>> failedVideoUrls,
      Input<SsaiInfra> ssaiInfra, Input<List<VideoProtocols>> videoProtocols,
      Input<Boolean> cslSessionInfraAvailable) {
    Utils.checkNotNull(videoSourceInput, "videoSourceInput == null");
    Utils.checkNotNull(drmInfra, "drmInfra == null");
    Utils.checkNotNull(failedVideoUrls, "failedVideoUrls == null");
    Utils.checkNotNull(ssaiInfra, "ssaiInfra == null");
    Utils.checkNotNull(videoProtocols, "videoProtocols == null");
    Utils.checkNotNull(cslSessionInfraAvailable, "cslSessionInfraAvailable == null");
    // The Input wrappers are handed over untouched. Variables decides from each wrapper's defined
    // flag whether the variable is sent at all.
    variables = new Variables(id, videoSourceInput, drmInfra, failedVideoUrls, ssaiInfra, videoProtocols, cslSessionInfraAvailable);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * This is an identity function, because the raw data type and the wrapped type are both Data.
   * Callers therefore get back exactly the object the mapper built.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is created on each call. Its constructor in turn creates the nested Match,
   * Tour, VideoStreamUrl, LiveStream and Session mappers, so parsers that call this once per
   * response get a new mapper tree each time.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All four parse overloads end up here. This one forwards the source, this query and the scalar
   * adapters to ResponseParser and returns its Response wrapping a Data, letting any IOException
   * from reading the source propagate.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return ResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The ByteString is written into a new Buffer, which then serves as the BufferedSource for the
   * overload above. The caller's adapters are kept.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Same as the two-argument source overload, but it uses ScalarTypeAdapters.DEFAULT, so responses
   * that rely on custom scalar adapters should use the overload that takes adapters explicitly.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The positional flags match the parameter names of the three-argument override further down:
   * autoPersistQueries is false and withQueryDocument is true. The caller only chooses the scalar
   * adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return RequestComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Identical to the previous overload except that it uses ScalarTypeAdapters.DEFAULT instead of
   * adapters chosen by the caller.
   */
  public ByteString composeRequestBody() {
    return RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * This is the general form. The caller picks both flags, and the other two composeRequestBody
   * overloads pin them to false and true before delegating to the same RequestComposer.compose
   * call.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The same seven variable values are kept in two forms. valueMap is a plain ordered map of names
   * to values, and marshaller() writes the values through a RequestWriter. Both forms skip an
   * input whose defined flag is false and keep one whose value is null, so the two views list the
   * same keys.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so iteration yields id first and then the defined
     * optional variables in the order the constructor adds them. The field is transient, so Java
     * serialization of a Variables instance leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * This is the only variable with no Input wrapper. The document declares it as Int!, and the
     * constructor and marshaller include it unconditionally.
     */
    private final int id;

    private final Input<VideoSourceInput> videoSourceInput;

    private final Input<DrmInfra> drmInfra;

    private final Input<List<FailedVideoUrl>> failedVideoUrls;

    private final Input<SsaiInfra> ssaiInfra;

    private final Input<List<VideoProtocols>> videoProtocols;

    private final Input<Boolean> cslSessionInfraAvailable;

    /**
     * The constructor stores each Input and then fills valueMap. It is package-private, so outside
     * code reaches it only through MatchResponseQuery's constructor, which has already rejected
     * null wrappers.
     */
    Variables(int id, Input<VideoSourceInput> videoSourceInput,
        Input<DrmInfra> drmInfra, Input<List<FailedVideoUrl>> failedVideoUrls,
        Input<SsaiInfra> ssaiInfra, Input<List<VideoProtocols>> videoProtocols,
        Input<Boolean> cslSessionInfraAvailable) {
      this.id = id;
      this.videoSourceInput = videoSourceInput;
      this.drmInfra = drmInfra;
      this.failedVideoUrls = failedVideoUrls;
      this.ssaiInfra = ssaiInfra;
      this.videoProtocols = videoProtocols;
      this.cslSessionInfraAvailable = cslSessionInfraAvailable;
      // id is autoboxed to an Integer and always goes in first. The map therefore has at least one
      // entry even when every optional input is left undefined.
      this.valueMap.put("id", id);
      // The defined flag, not the value, decides whether a key appears. For example, an undefined
      // videoSourceInput leaves no key, while one that is defined with a null value adds the key
      // "videoSourceInput" mapped to null. The same rule repeats below for drmInfra,
      // failedVideoUrls, ssaiInfra, videoProtocols and cslSessionInfraAvailable.
      if (videoSourceInput.defined) {
        this.valueMap.put("videoSourceInput", videoSourceInput.value);
      }
      if (drmInfra.defined) {
        this.valueMap.put("drmInfra", drmInfra.value);
      }
      if (failedVideoUrls.defined) {
        this.valueMap.put("failedVideoUrls", failedVideoUrls.value);
      }
      if (ssaiInfra.defined) {
        this.valueMap.put("ssaiInfra", ssaiInfra.value);
      }
      if (videoProtocols.defined) {
        this.valueMap.put("videoProtocols", videoProtocols.value);
      }
      if (cslSessionInfraAvailable.defined) {
        this.valueMap.put("cslSessionInfraAvailable", cslSessionInfraAvailable.value);
      }
    }

    /**
     * Returns an unmodifiable view over the live map, so a caller's put or remove throws
     * UnsupportedOperationException. Because the map is filled only in the constructor, the view's
     * contents do not change after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new anonymous marshaller is created on each call. It reads only the final fields, so it
     * can be created and run repeatedly with the same output.
     */
    @Override
    public VariablesMarshaller marshaller() {
      return new VariablesMarshaller() {
        @Override
        public void marshal(RequestWriter writer) throws IOException {
          // The id is written first and unconditionally, matching its position in valueMap and its
          // non-null type in the document.
          writer.writeInt("id", id);
          if (videoSourceInput.defined) {
            // Object inputs delegate to their own marshaller. When the Input is defined but its
            // value is null, null is handed to the writer in place of a marshaller, so the name is
            // still written instead of being skipped.
            writer.writeObject("videoSourceInput", videoSourceInput.value != null ? videoSourceInput.value.marshaller() : null);
          }
          if (drmInfra.defined) {
            // Uses the same defined-then-null pattern as videoSourceInput, with the DrmInfra
            // value's marshaller supplying the nested fields.
            writer.writeObject("drmInfra", drmInfra.value != null ? drmInfra.value.marshaller() : null);
          }
          if (failedVideoUrls.defined) {
            // The ListWriter is only built when the list itself is non-null. It walks the list in
            // order and writes each FailedVideoUrl through its own marshaller. A null element
            // becomes a null object entry, so the list length is kept.
            writer.writeList("failedVideoUrls", failedVideoUrls.value != null ? new RequestWriter.ListWriter() {
              @Override
              public void write(RequestWriter.ListItemWriter listItemWriter) throws IOException {
                for (FailedVideoUrl $item : failedVideoUrls.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (ssaiInfra.defined) {
            // The same rule as drmInfra applies here for the SsaiInfra input.
            writer.writeObject("ssaiInfra", ssaiInfra.value != null ? ssaiInfra.value.marshaller() : null);
          }
          if (videoProtocols.defined) {
            // Enum list items are written as strings from rawValue(). For example, a two-element
            // list whose second element is null writes the first element's rawValue() and then a
            // null string, keeping both positions.
            writer.writeList("videoProtocols", videoProtocols.value != null ? new RequestWriter.ListWriter() {
              @Override
              public void write(RequestWriter.ListItemWriter listItemWriter) throws IOException {
                for (VideoProtocols $item : videoProtocols.value) {
                  listItemWriter.writeString($item != null ? $item.rawValue() : null);
                }
              }
            } : null);
          }
          if (cslSessionInfraAvailable.defined) {
            // The Boolean value is passed on boxed. When the Input is defined with a null value,
            // null reaches writeBoolean rather than false.
            writer.writeBoolean("cslSessionInfraAvailable", cslSessionInfraAvailable.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    Builder() {
      Input.empty();
      Input.empty();
      Input.empty();
      Input.empty();
      Input.empty();
      Input.empty();
    }
  }

  /**
   * This is the root of the parsed result. It holds the single aliased match object, and the Match
   * constructor ensures the nested required fields are present.
   */
  public static class Data implements Operation.Data {
    /**
     * There is a single entry. Its response name "match" is the alias the reader looks up, and
     * "matchWithScores" is the schema field behind it. The argument map has 8 entries: seven
     * reference variables by name, and hasAdTechSDK is the literal true, as in the document. Each
     * argument key is the schema argument, and variableName points at the Variables key. For
     * example, currentVideoSource resolves from videoSourceInput and sessionInfraAvailable from
     * cslSessionInfraAvailable. The false flag marks the field as not optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("match", "matchWithScores", new MapBuilder(8)
        .put("id", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("currentVideoSource", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "videoSourceInput")
        .build())
        .put("drmInfra", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "drmInfra")
        .build())
        .put("failedVideoUrls", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "failedVideoUrls")
        .build())
        .put("ssaiInfra", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "ssaiInfra")
        .build())
        .put("videoProtocols", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "videoProtocols")
        .build())
        .put("hasAdTechSDK", true)
        .put("sessionInfraAvailable", new MapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "cslSessionInfraAvailable")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This field is never null once constructed, because the constructor checks it. Code reading
     * Data can dereference match directly.
     */
    public final Match match;

    /**
     * Caches the text from toString. It is transient so that Java serialization leaves it out, and
     * volatile so that a string built by one thread is seen whole by others.
     */
    private transient volatile String $toString;

    /**
     * Holds the computed hash. It only counts as valid once $hashCodeMemoized is true, since 0
     * could also be a real hash value.
     */
    private transient volatile int $hashCode;

    /**
     * Records that $hashCode has been filled in. The separate flag lets a hash of exactly 0 still
     * be cached instead of being recomputed each time.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null match through checkNotNull and stores the returned reference. This is also
     * where a response whose match came back null fails during mapping.
     */
    public Data(Match match) {
      this.match = Utils.checkNotNull(match, "match == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], match.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "match=" + match
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.match.equals(that.match);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= match.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Match.Mapper for the whole life of this mapper. Every map call reuses it, and
     * through it the nested mappers that Match.Mapper holds.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Match.Mapper matchFieldMapper = new Match.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object under FIELDS[0] and lets the nested reader hand the inner fields to the
        // reused Match.Mapper. If the reader yields null for the object, the Data constructor
        // below rejects it.
        final Match match = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Match>() {
          @Override
          public Match read(ResponseReader reader) {
            return matchFieldMapper.map(reader);
          }
        });
        return new Data(match);
      }
    }
  }

  /**
   * This is the match object from the response. Required fields (__typename, name, status,
   * startTime, tour and format) are checked in the constructor, id and isUserEntitled are
   * primitives, and everything else may be null. Some fields are public and others package-private
   * with accessors; the public ones can be read directly from outside the package.
   */
  public static class Match {
    /**
     * The array has 16 entries in the order the document lists them. The marshaller and the mapper
     * both address fields by these indexes, so inserting an entry shifts every later index in both
     * places. The fourth argument is the optional flag. It is true for matchDesc, bgImage, sport,
     * venue, mediaId, videoStreamUrl, liveStreams and session, which are exactly the constructor
     * arguments that are not null-checked.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("matchDesc", "matchDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("bgImage", "bgImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("sport", "sport", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("tour", "tour", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("format", "format", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("venue", "venue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isUserEntitled", "isUserEntitled", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mediaId", "mediaId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("videoStreamUrl", "videoStreamUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("liveStreams", "liveStreams", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("session", "session", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final int id;

    public final String matchDesc;

    public final String name;

    /**
     * Holds the enum form of the status string. The mapper converts it with
     * MatchStatus.safeValueOf, and the marshaller writes it back through rawValue().
     */
    final MatchStatus status;

    final String startTime;

    final BgImage bgImage;

    public final Sport sport;

    public final Tour tour;

    public final MatchFormat format;

    final String venue;

    public final boolean isUserEntitled;

    public final Integer mediaId;

    /**
     * Marked deprecated, but it is still requested, read, compared and hashed like the other
     * fields. Each LiveStream carries its own LiveStreamVideoStreamUrl of the same shape.
     */
    @Deprecated
    public final VideoStreamUrl videoStreamUrl;

    /**
     * This may be null when the response omits the list, which is different from an empty list.
     * equals and hashCode treat null as its own case.
     */
    final List<LiveStream> liveStreams;

    public final Session session;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Assigns fields in argument order and runs checkNotNull only on the required references. If
     * any check fails, the constructor throws before the later fields are assigned, so no
     * partially built Match escapes.
     */
    public Match(String __typename, int id, String matchDesc, String name,
        MatchStatus status, String startTime, BgImage bgImage,
        Sport sport, Tour tour, MatchFormat format,
        String venue, boolean isUserEntitled, Integer mediaId,
        @Deprecated VideoStreamUrl videoStreamUrl, List<LiveStream> liveStreams,
        Session session) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.matchDesc = matchDesc;
      this.name = Utils.checkNotNull(name, "name == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.startTime = Utils.checkNotNull(startTime, "startTime == null");
      this.bgImage = bgImage;
      this.sport = sport;
      this.tour = Utils.checkNotNull(tour, "tour == null");
      this.format = Utils.checkNotNull(format, "format == null");
      this.venue = venue;
      this.isUserEntitled = isUserEntitled;
      this.mediaId = mediaId;
      this.videoStreamUrl = videoStreamUrl;
      this.liveStreams = liveStreams;
      this.session = session;
    }

    public String matchDesc() {
      return this.matchDesc;
    }

    public String name() {
      return this.name;
    }

    public MatchStatus status() {
      return this.status;
    }

    public String startTime() {
      return this.startTime;
    }

    public BgImage bgImage() {
      return this.bgImage;
    }

    public Tour tour() {
      return this.tour;
    }

    public boolean isUserEntitled() {
      return this.isUserEntitled;
    }

    /**
     * Writes the 16 fields in FIELDS index order. status, format and tour are dereferenced without
     * a null test because the constructor guarantees them. The optional objects pass either their
     * marshaller or null, and the two enums are written back as their raw strings.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], matchDesc);
          writer.writeString(FIELDS[3], name);
          writer.writeString(FIELDS[4], status.rawValue());
          writer.writeString(FIELDS[5], startTime);
          writer.writeObject(FIELDS[6], bgImage != null ? bgImage.marshaller() : null);
          writer.writeObject(FIELDS[7], sport != null ? sport.marshaller() : null);
          writer.writeObject(FIELDS[8], tour.marshaller());
          writer.writeString(FIELDS[9], format.rawValue());
          writer.writeString(FIELDS[10], venue);
          writer.writeBoolean(FIELDS[11], isUserEntitled);
          // mediaId is a boxed Integer, so a missing value reaches writeInt as null rather than as
          // 0.
          writer.writeInt(FIELDS[12], mediaId);
          writer.writeObject(FIELDS[13], videoStreamUrl != null ? videoStreamUrl.marshaller() : null);
          // The ListWriter receives the items as a raw List, so each element is cast back to
          // LiveStream before its marshaller is written into the list.
          writer.writeList(FIELDS[14], liveStreams, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((LiveStream) $item).marshaller());
              }
            }
          });
          writer.writeObject(FIELDS[15], session != null ? session.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Match{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "matchDesc=" + matchDesc + ", "
          + "name=" + name + ", "
          + "status=" + status + ", "
          + "startTime=" + startTime + ", "
          + "bgImage=" + bgImage + ", "
          + "sport=" + sport + ", "
          + "tour=" + tour + ", "
          + "format=" + format + ", "
          + "venue=" + venue + ", "
          + "isUserEntitled=" + isUserEntitled + ", "
          + "mediaId=" + mediaId + ", "
          + "videoStreamUrl=" + videoStreamUrl + ", "
          + "liveStreams=" + liveStreams + ", "
          + "session=" + session
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Match) {
        Match that = (Match) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.matchDesc == null) ? (that.matchDesc == null) : this.matchDesc.equals(that.matchDesc))
         && this.name.equals(that.name)
         && this.status.equals(that.status)
         && this.startTime.equals(that.startTime)
         && ((this.bgImage == null) ? (that.bgImage == null) : this.bgImage.equals(that.bgImage))
         && ((this.sport == null) ? (that.sport == null) : this.sport.equals(that.sport))
         && this.tour.equals(that.tour)
         && this.format.equals(that.format)
         && ((this.venue == null) ? (that.venue == null) : this.venue.equals(that.venue))
         && this.isUserEntitled == that.isUserEntitled
         && ((this.mediaId == null) ? (that.mediaId == null) : this.mediaId.equals(that.mediaId))
         && ((this.videoStreamUrl == null) ? (that.videoStreamUrl == null) : this.videoStreamUrl.equals(that.videoStreamUrl))
         && ((this.liveStreams == null) ? (that.liveStreams == null) : this.liveStreams.equals(that.liveStreams))
         && ((this.session == null) ? (that.session == null) : this.session.equals(that.session));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // The raw id is XORed in directly. For example, with an id of 0 this round only multiplies
        // and leaves the previous bits unchanged.
        h ^= this.id;
        h *= 1000003;
        h ^= (matchDesc == null) ? 0 : matchDesc.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.startTime.hashCode();
        h *= 1000003;
        h ^= (bgImage == null) ? 0 : bgImage.hashCode();
        h *= 1000003;
        h ^= (sport == null) ? 0 : sport.hashCode();
        h *= 1000003;
        h ^= this.tour.hashCode();
        h *= 1000003;
        h ^= this.format.hashCode();
        h *= 1000003;
        h ^= (venue == null) ? 0 : venue.hashCode();
        h *= 1000003;
        // isUserEntitled is boxed so that Boolean.hashCode can be used. That gives 1231 for true
        // and 1237 for false, so the two values mix in differently.
        h ^= Boolean.valueOf(isUserEntitled).hashCode();
        h *= 1000003;
        h ^= (mediaId == null) ? 0 : mediaId.hashCode();
        h *= 1000003;
        h ^= (videoStreamUrl == null) ? 0 : videoStreamUrl.hashCode();
        h *= 1000003;
        h ^= (liveStreams == null) ? 0 : liveStreams.hashCode();
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds mappers only for the types that carry nested mappers of their own. BgImage and Sport
     * are read through their static read methods, which produce the same result as their map
     * methods.
     */
    public static final class Mapper implements ResponseFieldMapper<Match> {
      final Tour.Mapper tourFieldMapper = new Tour.Mapper();

      final VideoStreamUrl.Mapper videoStreamUrlFieldMapper = new VideoStreamUrl.Mapper();

      final LiveStream.Mapper liveStreamFieldMapper = new LiveStream.Mapper();

      final Session.Mapper sessionFieldMapper = new Session.Mapper();

      @Override
      public Match map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readInt returns a boxed value that is unboxed into an int here. A null id from the
        // response would throw a NullPointerException on this line, before Match is built.
        final int id = reader.readInt(FIELDS[1]);
        final String matchDesc = reader.readString(FIELDS[2]);
        final String name = reader.readString(FIELDS[3]);
        // The status is kept as a String until the end of map, where it is converted to
        // MatchStatus. This keeps the reads in FIELDS order and the conversion separate from them.
        final String status = reader.readString(FIELDS[4]);
        final String startTime = reader.readString(FIELDS[5]);
        final BgImage bgImage = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<BgImage>() {
          @Override
          public BgImage read(ResponseReader reader) {
            return BgImage.Mapper.read(reader);
          }
        });
        final Sport sport = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<Sport>() {
          @Override
          public Sport read(ResponseReader reader) {
            return Sport.Mapper.read(reader);
          }
        });
        // Tour is read through the instance mapper held by this Match.Mapper. A null result
        // reaches the constructor, which rejects it because tour is required.
        final Tour tour = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Tour>() {
          @Override
          public Tour read(ResponseReader reader) {
            return tourFieldMapper.map(reader);
          }
        });
        final String format = reader.readString(FIELDS[9]);
        final String venue = reader.readString(FIELDS[10]);
        // The same unboxing rule as for id applies: the Boolean from the reader becomes a
        // primitive, so a null isUserEntitled throws here.
        final boolean isUserEntitled = reader.readBoolean(FIELDS[11]);
        // This stays a boxed Integer, unlike id, so a null mediaId passes through to the
        // constructor unchanged.
        final Integer mediaId = reader.readInt(FIELDS[12]);
        final VideoStreamUrl videoStreamUrl = reader.readObject(FIELDS[13], new ResponseReader.ObjectReader<VideoStreamUrl>() {
          @Override
          public VideoStreamUrl read(ResponseReader reader) {
            return videoStreamUrlFieldMapper.map(reader);
          }
        });
        // Each list element goes through the per-item object reader into the single shared
        // liveStreamFieldMapper. The resulting list keeps the response's order, and the list as a
        // whole may come back null.
        final List<LiveStream> liveStreams = reader.readList(FIELDS[14], new ResponseReader.ListReader<LiveStream>() {
          @Override
          public LiveStream read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LiveStream>() {
              @Override
              public LiveStream read(ResponseReader reader) {
                return liveStreamFieldMapper.map(reader);
              }
            });
          }
        });
        final Session session = reader.readObject(FIELDS[15], new ResponseReader.ObjectReader<Session>() {
          @Override
          public Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        // status and format are converted through safeValueOf only when their strings are
        // non-null. A null string becomes a null enum, which the constructor then rejects, because
        // both are required.
        return new Match(__typename, id, matchDesc, name, status != null ? MatchStatus.safeValueOf(status) : null, startTime, bgImage, sport, tour, format != null ? MatchFormat.safeValueOf(format) : null, venue, isUserEntitled, mediaId, videoStreamUrl, liveStreams, session);
      }
    }
  }

  /**
   * Describes the sport. name and slug are required and checked in the constructor, while
   * collectionSlug may be null. Match reads it through the static Mapper.read.
   */
  public static class Sport {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("collectionSlug", "collectionSlug", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final String name;

    final String collectionSlug;

    final String slug;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Sport(String __typename, String name, String collectionSlug,
        String slug) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.collectionSlug = collectionSlug;
      this.slug = Utils.checkNotNull(slug, "slug == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], name);
          writer.writeString(FIELDS[2], collectionSlug);
          writer.writeString(FIELDS[3], slug);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sport{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "collectionSlug=" + collectionSlug + ", "
          + "slug=" + slug
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sport) {
        Sport that = (Sport) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && ((this.collectionSlug == null) ? (that.collectionSlug == null) : this.collectionSlug.equals(that.collectionSlug))
         && this.slug.equals(that.slug);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (collectionSlug == null) ? 0 : collectionSlug.hashCode();
        h *= 1000003;
        h ^= this.slug.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * map only delegates to the static read, so callers can use either the shared static entry
     * point or a mapper instance with the same result.
     */
    public static final class Mapper implements ResponseFieldMapper<Sport> {
      @Override
      public Sport map(ResponseReader reader) {
        return read(reader);
      }

      /**
       * Reads the four fields in FIELDS order and builds the Sport. A missing name or slug fails
       * in the constructor.
       */
      public static Sport read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        final String collectionSlug = reader.readString(FIELDS[2]);
        final String slug = reader.readString(FIELDS[3]);
        return new Sport(__typename, name, collectionSlug, slug);
      }
    }
  }

  /**
   * Describes the tour. id is a primitive int and name is required, while collectionId and logo
   * may be null. Only name and logo have accessor methods; the other fields are package-private.
   */
  public static class Tour {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("collectionId", "collectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    public final String name;

    final Integer collectionId;

    final Logo logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tour(String __typename, int id, String name,
        Integer collectionId, Logo logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.collectionId = collectionId;
      this.logo = logo;
    }

    public String name() {
      return this.name;
    }

    public Logo logo() {
      return this.logo;
    }

    /**
     * Writes the fields in index order. collectionId goes out boxed, so a null stays null, and
     * logo is written only through its marshaller when present.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          writer.writeInt(FIELDS[3], collectionId);
          writer.writeObject(FIELDS[4], logo != null ? logo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tour{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "collectionId=" + collectionId + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tour) {
        Tour that = (Tour) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && ((this.collectionId == null) ? (that.collectionId == null) : this.collectionId.equals(that.collectionId))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // The id is XORed in raw, as in Match. The nullable collectionId and logo contribute 0
        // when null.
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (collectionId == null) ? 0 : collectionId.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tour> {
      @Override
      public Tour map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Unboxes the id, so a null value throws a NullPointerException here. collectionId on the
        // next line stays boxed and may be null.
        final int id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final Integer collectionId = reader.readInt(FIELDS[3]);
        // Logo has no instance mapper field in this class. Its static read is called directly
        // inside the object reader.
        final Logo logo = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return Logo.Mapper.read(reader);
          }
        });
        return new Tour(__typename, id, name, collectionId, logo);
      }
    }
  }

  /**
   * Logo has the same three fields as BgImage but is a separate class. Because equals tests
   * instanceof Logo, a Logo never equals a BgImage, even with identical values. src is required
   * and type may be null.
   */
  public static class Logo {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and src are checked. type stays nullable, matching the true optional flag on
     * FIELDS[2].
     */
    public Logo(String __typename, String src, String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = Utils.checkNotNull(src, "src == null");
      this.type = type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], src);
          writer.writeString(FIELDS[2], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        return this.__typename.equals(that.__typename)
         && this.src.equals(that.src)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.src.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        return read(reader);
      }

      public static Logo read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String src = reader.readString(FIELDS[1]);
        final String type = reader.readString(FIELDS[2]);
        return new Logo(__typename, src, type);
      }
    }
  }

  /**
   * Wraps the playback session result. The constructor accepts data, error, both or neither, and
   * only __typename is required. Callers must test data and error for null themselves.
   */
  public static class Session {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("data", "data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("error", "error", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final SessionData data;

    public final SessionError error;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Session(String __typename, SessionData data,
        SessionError error) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.data = data;
      this.error = error;
    }

    /**
     * Writes __typename followed by the two optional objects. Each is passed as its marshaller
     * when present and as null otherwise.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], data != null ? data.marshaller() : null);
          writer.writeObject(FIELDS[2], error != null ? error.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Session{"
          + "__typename=" + __typename + ", "
          + "data=" + data + ", "
          + "error=" + error
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Session) {
        Session that = (Session) o;
        return this.__typename.equals(that.__typename)
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
         && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Unlike most leaf mappers, this one has no static read method. Match.Mapper therefore holds a
     * Session.Mapper instance, while the nested SessionData and SessionError are read through
     * their static methods.
     */
    public static final class Mapper implements ResponseFieldMapper<Session> {
      @Override
      public Session map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final SessionData data = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<SessionData>() {
          @Override
          public SessionData read(ResponseReader reader) {
            return SessionData.Mapper.read(reader);
          }
        });
        final SessionError error = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<SessionError>() {
          @Override
          public SessionError read(ResponseReader reader) {
            return SessionError.Mapper.read(reader);
          }
        });
        return new Session(__typename, data, error);
      }
    }
  }

  /**
   * Successful session details. sessionId and baseUrl are required strings and ttl is a primitive
   * int. The constructor rejects missing strings, and the mapper fails on a missing ttl while
   * unboxing.
   */
  public static class SessionData {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionId", "sessionId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("baseUrl", "baseUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("ttl", "ttl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final String sessionId;

    public final String baseUrl;

    public final int ttl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SessionData(String __typename, String sessionId,
        String baseUrl, int ttl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sessionId = Utils.checkNotNull(sessionId, "sessionId == null");
      this.baseUrl = Utils.checkNotNull(baseUrl, "baseUrl == null");
      this.ttl = ttl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], sessionId);
          writer.writeString(FIELDS[2], baseUrl);
          writer.writeInt(FIELDS[3], ttl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The printed label is Data1, not the class name SessionData, so log output for this
        // object appears under that label.
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "sessionId=" + sessionId + ", "
          + "baseUrl=" + baseUrl + ", "
          + "ttl=" + ttl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SessionData) {
        SessionData that = (SessionData) o;
        // All four fields are required, so no null branches are needed. ttl is compared with ==.
        return this.__typename.equals(that.__typename)
         && this.sessionId.equals(that.sessionId)
         && this.baseUrl.equals(that.baseUrl)
         && this.ttl == that.ttl;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.sessionId.hashCode();
        h *= 1000003;
        h ^= this.baseUrl.hashCode();
        h *= 1000003;
        // ttl is mixed in as a raw int. For example, a ttl of 0 leaves this round as a plain
        // multiply.
        h ^= this.ttl;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SessionData> {
      @Override
      public SessionData map(ResponseReader reader) {
        return read(reader);
      }

      public static SessionData read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String sessionId = reader.readString(FIELDS[1]);
        final String baseUrl = reader.readString(FIELDS[2]);
        // Unboxes the ttl from readInt, so a response without a ttl fails here with a
        // NullPointerException.
        final int ttl = reader.readInt(FIELDS[3]);
        return new SessionData(__typename, sessionId, baseUrl, ttl);
      }
    }
  }

  /**
   * Session error details. maxSessionLimit is declared as a String in both FIELDS and the
   * constructor, not as a number, and sessionError is an enum. All three fields are required.
   */
  public static class SessionError {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("maxSessionLimit", "maxSessionLimit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionError", "sessionError", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final String maxSessionLimit;

    public final VideoSessionErrors sessionError;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SessionError(String __typename, String maxSessionLimit,
        VideoSessionErrors sessionError) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.maxSessionLimit = Utils.checkNotNull(maxSessionLimit, "maxSessionLimit == null");
      this.sessionError = Utils.checkNotNull(sessionError, "sessionError == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], maxSessionLimit);
          // The enum is written back as its raw string, which is the form the mapper reads before
          // converting with safeValueOf.
          writer.writeString(FIELDS[2], sessionError.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The printed label is Error, not SessionError, so a search of log output has to use that
        // shorter label.
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "maxSessionLimit=" + maxSessionLimit + ", "
          + "sessionError=" + sessionError
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SessionError) {
        SessionError that = (SessionError) o;
        return this.__typename.equals(that.__typename)
         && this.maxSessionLimit.equals(that.maxSessionLimit)
         && this.sessionError.equals(that.sessionError);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.maxSessionLimit.hashCode();
        h *= 1000003;
        h ^= this.sessionError.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SessionError> {
      @Override
      public SessionError map(ResponseReader reader) {
        return read(reader);
      }

      public static SessionError read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String maxSessionLimit = reader.readString(FIELDS[1]);
        final String sessionError = reader.readString(FIELDS[2]);
        // Converts the string only when it is present. A null string becomes a null enum, which
        // the constructor rejects, since sessionError is required.
        return new SessionError(__typename, maxSessionLimit, sessionError != null ? VideoSessionErrors.safeValueOf(sessionError) : null);
      }
    }
  }

  /**
   * The background image: src is required and type is optional. Only src has an accessor, while
   * __typename and type are package-private.
   */
  public static class BgImage {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BgImage(String __typename, String src, String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = Utils.checkNotNull(src, "src == null");
      this.type = type;
    }

    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], src);
          writer.writeString(FIELDS[2], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BgImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BgImage) {
        BgImage that = (BgImage) o;
        return this.__typename.equals(that.__typename)
         && this.src.equals(that.src)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.src.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BgImage> {
      @Override
      public BgImage map(ResponseReader reader) {
        return read(reader);
      }

      /**
       * Reads the three string fields in order. A missing src reaches the constructor's null
       * check.
       */
      public static BgImage read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String src = reader.readString(FIELDS[1]);
        final String type = reader.readString(FIELDS[2]);
        return new BgImage(__typename, src, type);
      }
    }
  }

  /**
   * A playable stream description for the match as a whole. __typename, playerType and url are
   * required, and the rest, including the three nested ad and DRM blocks, may be null. Its layout
   * is field-for-field the same as LiveStreamVideoStreamUrl, but the two types never compare equal
   * to each other.
   */
  public static class VideoStreamUrl {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playerType", "playerType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("posterUrl", "posterUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("networkProtocol", "networkProtocol", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryType", "deliveryType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ssai", "ssai", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("drm", "drm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("csai", "csai", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final String title;

    final VideoPlayerType playerType;

    public final String url;

    public final String posterUrl;

    public final NetworkProtocol networkProtocol;

    final String deliveryType;

    public final String description;

    public final Ssai ssai;

    public final Drm drm;

    public final Csai csai;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VideoStreamUrl(String __typename, String title,
        VideoPlayerType playerType, String url, String posterUrl,
        NetworkProtocol networkProtocol, String deliveryType,
        String description, Ssai ssai, Drm drm,
        Csai csai) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.playerType = Utils.checkNotNull(playerType, "playerType == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.posterUrl = posterUrl;
      this.networkProtocol = networkProtocol;
      this.deliveryType = deliveryType;
      this.description = description;
      this.ssai = ssai;
      this.drm = drm;
      this.csai = csai;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], title);
          // playerType is dereferenced without a null check because the constructor guarantees it.
          // networkProtocol on FIELDS[5] is nullable, so its rawValue() is guarded.
          writer.writeString(FIELDS[2], playerType.rawValue());
          writer.writeString(FIELDS[3], url);
          writer.writeString(FIELDS[4], posterUrl);
          writer.writeString(FIELDS[5], networkProtocol != null ? networkProtocol.rawValue() : null);
          writer.writeString(FIELDS[6], deliveryType);
          writer.writeString(FIELDS[7], description);
          writer.writeObject(FIELDS[8], ssai != null ? ssai.marshaller() : null);
          writer.writeObject(FIELDS[9], drm != null ? drm.marshaller() : null);
          writer.writeObject(FIELDS[10], csai != null ? csai.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VideoStreamUrl{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "playerType=" + playerType + ", "
          + "url=" + url + ", "
          + "posterUrl=" + posterUrl + ", "
          + "networkProtocol=" + networkProtocol + ", "
          + "deliveryType=" + deliveryType + ", "
          + "description=" + description + ", "
          + "ssai=" + ssai + ", "
          + "drm=" + drm + ", "
          + "csai=" + csai
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoStreamUrl) {
        VideoStreamUrl that = (VideoStreamUrl) o;
        // Only playerType and url are compared without a null branch; the remaining nullable
        // fields use the both-null-or-equal rule. Enum fields compare by identity through equals.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.playerType.equals(that.playerType)
         && this.url.equals(that.url)
         && ((this.posterUrl == null) ? (that.posterUrl == null) : this.posterUrl.equals(that.posterUrl))
         && ((this.networkProtocol == null) ? (that.networkProtocol == null) : this.networkProtocol.equals(that.networkProtocol))
         && ((this.deliveryType == null) ? (that.deliveryType == null) : this.deliveryType.equals(that.deliveryType))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.ssai == null) ? (that.ssai == null) : this.ssai.equals(that.ssai))
         && ((this.drm == null) ? (that.drm == null) : this.drm.equals(that.drm))
         && ((this.csai == null) ? (that.csai == null) : this.csai.equals(that.csai));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= this.playerType.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (posterUrl == null) ? 0 : posterUrl.hashCode();
        h *= 1000003;
        h ^= (networkProtocol == null) ? 0 : networkProtocol.hashCode();
        h *= 1000003;
        h ^= (deliveryType == null) ? 0 : deliveryType.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (ssai == null) ? 0 : ssai.hashCode();
        h *= 1000003;
        h ^= (drm == null) ? 0 : drm.hashCode();
        h *= 1000003;
        h ^= (csai == null) ? 0 : csai.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper each for Ssai, Drm and Csai. This VideoStreamUrl.Mapper is itself created
     * once per Match.Mapper and reused for every response that mapper handles.
     */
    public static final class Mapper implements ResponseFieldMapper<VideoStreamUrl> {
      final Ssai.Mapper ssaiFieldMapper = new Ssai.Mapper();

      final Drm.Mapper drmFieldMapper = new Drm.Mapper();

      final Csai.Mapper csaiFieldMapper = new Csai.Mapper();

      @Override
      public VideoStreamUrl map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String playerType = reader.readString(FIELDS[2]);
        final String url = reader.readString(FIELDS[3]);
        final String posterUrl = reader.readString(FIELDS[4]);
        final String networkProtocol = reader.readString(FIELDS[5]);
        final String deliveryType = reader.readString(FIELDS[6]);
        final String description = reader.readString(FIELDS[7]);
        final Ssai ssai = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Ssai>() {
          @Override
          public Ssai read(ResponseReader reader) {
            return ssaiFieldMapper.map(reader);
          }
        });
        final Drm drm = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<Drm>() {
          @Override
          public Drm read(ResponseReader reader) {
            return drmFieldMapper.map(reader);
          }
        });
        final Csai csai = reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<Csai>() {
          @Override
          public Csai read(ResponseReader reader) {
            return csaiFieldMapper.map(reader);
          }
        });
        // playerType and networkProtocol are converted through safeValueOf only when non-null. A
        // null playerType then fails the constructor check, while a null networkProtocol is kept
        // as null.
        return new VideoStreamUrl(__typename, title, playerType != null ? VideoPlayerType.safeValueOf(playerType) : null, url, posterUrl, networkProtocol != null ? NetworkProtocol.safeValueOf(networkProtocol) : null, deliveryType, description, ssai, drm, csai);
      }
    }
  }

  /**
   * Server-side ad insertion settings. enabled is a boxed Boolean, so it has three states (true,
   * false and absent), and provider and extraData may also be absent. Only __typename is required.
   */
  public static class Ssai {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider", "provider", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("extraData", "extraData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final Boolean enabled;

    public final SSAIProvider provider;

    public final ExtraData extraData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Ssai(String __typename, Boolean enabled,
        SSAIProvider provider, ExtraData extraData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.provider = provider;
      this.extraData = extraData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The boxed enabled value is handed over as is, so an absent value is written as null,
          // not as false.
          writer.writeBoolean(FIELDS[1], enabled);
          writer.writeString(FIELDS[2], provider != null ? provider.rawValue() : null);
          writer.writeObject(FIELDS[3], extraData != null ? extraData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ssai{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "provider=" + provider + ", "
          + "extraData=" + extraData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ssai) {
        Ssai that = (Ssai) o;
        return this.__typename.equals(that.__typename)
         && ((this.enabled == null) ? (that.enabled == null) : this.enabled.equals(that.enabled))
         && ((this.provider == null) ? (that.provider == null) : this.provider.equals(that.provider))
         && ((this.extraData == null) ? (that.extraData == null) : this.extraData.equals(that.extraData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= (extraData == null) ? 0 : extraData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Ssai> {
      final ExtraData.Mapper extraDataFieldMapper = new ExtraData.Mapper();

      @Override
      public Ssai map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Boolean enabled = reader.readBoolean(FIELDS[1]);
        final String provider = reader.readString(FIELDS[2]);
        final ExtraData extraData = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ExtraData>() {
          @Override
          public ExtraData read(ResponseReader reader) {
            return extraDataFieldMapper.map(reader);
          }
        });
        // The provider string is converted only when present. Unlike required enums elsewhere, a
        // null provider is accepted by the constructor.
        return new Ssai(__typename, enabled, provider != null ? SSAIProvider.safeValueOf(provider) : null, extraData);
      }
    }
  }

  /**
   * Holds the extra data block whose fields come from the GoogleDai fragment. __typename is read
   * from this object, and the fragment's fields are read from the same object level through
   * Fragments rather than from a nested object.
   */
  public static class ExtraData {
    /**
     * Only index 0 is used by the mapper and marshaller shown here. The fragment itself is
     * described by Fragments.Mapper.$FIELDS instead.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires a non-null Fragments holder even when no fragment matched. The mapper always builds
     * one, possibly with a null googleDai inside.
     */
    public ExtraData(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The fragment writes into the same writer right after __typename, not as a nested
          // object. This mirrors how the mapper reads both from one reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExtraData{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExtraData) {
        ExtraData that = (ExtraData) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the GoogleDai fragment data, which may be null. This is the case when the extra data's
     * type does not satisfy the "Dai" condition, or when the fragment reader yields nothing.
     */
    public static class Fragments {
      public final GoogleDaiFragment googleDai;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(GoogleDaiFragment googleDai) {
        this.googleDai = googleDai;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copies the field into a local before the null test and the write. Since the field is
            // final, this has the same effect as reading the field twice.
            final GoogleDaiFragment $googleDai = googleDai;
            if ($googleDai != null) {
              writer.writeFragment($googleDai.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "googleDai=" + googleDai
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equal when both fragments are null or when they are equal. A holder with no fragment
          // therefore only matches another empty holder.
          return ((this.googleDai == null) ? (that.googleDai == null) : this.googleDai.equals(that.googleDai));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With googleDai null the whole hash is 1 * 1000003 XOR 0, which is 1000003. Every empty
          // holder shares that value.
          h ^= (googleDai == null) ? 0 : googleDai.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * One fragment entry keyed on __typename, with a type condition naming "Dai", the type
         * that the GoogleDai fragment in QUERY_DOCUMENT applies to.
         */
        static final ResponseField[] $FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Dai"})}))
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment is given the type-conditioned field and a reader that builds the fragment
          // through GoogleDaiFragment's static read. Whatever it returns, null included, goes
          // straight into Fragments.
          final GoogleDaiFragment googleDai = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<GoogleDaiFragment>() {
            @Override
            public GoogleDaiFragment read(ResponseReader reader) {
              return GoogleDaiFragment.Mapper.read(reader);
            }
          });
          return new Fragments(googleDai);
        }
      }
    }

    /**
     * Reads __typename from the current object and then passes the same reader to the Fragments
     * mapper. The fragment fields are therefore looked up beside __typename, not inside a child
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<ExtraData> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public ExtraData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ExtraData(__typename, fragments);
      }
    }
  }

  /**
   * DRM settings for a stream. provider and licenceUrl are required, and headers is an optional
   * list of name and value pairs.
   */
  public static class Drm {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider", "provider", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("headers", "headers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("licenceUrl", "licenceUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final DRMProvider provider;

    final List<Header> headers;

    public final String licenceUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Drm(String __typename, DRMProvider provider,
        List<Header> headers, String licenceUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.provider = Utils.checkNotNull(provider, "provider == null");
      this.headers = headers;
      this.licenceUrl = Utils.checkNotNull(licenceUrl, "licenceUrl == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], provider.rawValue());
          // The header list is written item by item. Each raw element is cast to Header and
          // written through its marshaller, so the list order is kept.
          writer.writeList(FIELDS[2], headers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Header) $item).marshaller());
              }
            }
          });
          writer.writeString(FIELDS[3], licenceUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Drm{"
          + "__typename=" + __typename + ", "
          + "provider=" + provider + ", "
          + "headers=" + headers + ", "
          + "licenceUrl=" + licenceUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Drm) {
        Drm that = (Drm) o;
        return this.__typename.equals(that.__typename)
         && this.provider.equals(that.provider)
         && ((this.headers == null) ? (that.headers == null) : this.headers.equals(that.headers))
         && this.licenceUrl.equals(that.licenceUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.provider.hashCode();
        h *= 1000003;
        h ^= (headers == null) ? 0 : headers.hashCode();
        h *= 1000003;
        h ^= this.licenceUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Drm> {
      @Override
      public Drm map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String provider = reader.readString(FIELDS[1]);
        // Each header element is read through Header's static read inside a per-item object
        // reader. A header missing its name or value fails in the Header constructor.
        final List<Header> headers = reader.readList(FIELDS[2], new ResponseReader.ListReader<Header>() {
          @Override
          public Header read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Header>() {
              @Override
              public Header read(ResponseReader reader) {
                return Header.Mapper.read(reader);
              }
            });
          }
        });
        final String licenceUrl = reader.readString(FIELDS[3]);
        // The provider is converted only when present. A null then fails the constructor's check,
        // because provider is required here, unlike the provider in Ssai.
        return new Drm(__typename, provider != null ? DRMProvider.safeValueOf(provider) : null, headers, licenceUrl);
      }
    }
  }

  /**
   * One DRM request header. All three fields are required, so a Header always has both a name and
   * a value.
   */
  public static class Header {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Header(String __typename, String name, String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], name);
          writer.writeString(FIELDS[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Header{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Header) {
        Header that = (Header) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Header> {
      @Override
      public Header map(ResponseReader reader) {
        return read(reader);
      }

      public static Header read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        final String value = reader.readString(FIELDS[2]);
        return new Header(__typename, name, value);
      }
    }
  }

  /**
   * Client-side ad settings. enabled is a tri-state Boolean, and extraData carries the GoogleCSAI
   * fragment when present. Only __typename is required.
   */
  public static class Csai {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("extraData", "extraData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public final Boolean enabled;

    public final CsaiExtraData extraData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Csai(String __typename, Boolean enabled,
        CsaiExtraData extraData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.extraData = extraData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeBoolean(FIELDS[1], enabled);
          writer.writeObject(FIELDS[2], extraData != null ? extraData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Csai{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "extraData=" + extraData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Csai) {
        Csai that = (Csai) o;
        return this.__typename.equals(that.__typename)
         && ((this.enabled == null) ? (that.enabled == null) : this.enabled.equals(that.enabled))
         && ((this.extraData == null) ? (that.extraData == null) : this.extraData.equals(that.extraData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        h *= 1000003;
        h ^= (extraData == null) ? 0 : extraData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Csai> {
      /**
       * Holds one CsaiExtraData mapper that is reused for every csai block this Csai.Mapper reads.
       */
      final CsaiExtraData.Mapper csaiExtraDataFieldMapper = new CsaiExtraData.Mapper();

      @Override
      public Csai map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Boolean enabled = reader.readBoolean(FIELDS[1]);
        final CsaiExtraData extraData = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<CsaiExtraData>() {
          @Override
          public CsaiExtraData read(ResponseReader reader) {
            return csaiExtraDataFieldMapper.map(reader);
          }
        });
        return new Csai(__typename, enabled, extraData);
      }
    }
  }

  /**
   * The counterpart of ExtraData for the IMA fragment. __typename is read from this object, and
   * the fragment fields are read inline through Fragments, not from a child object.
   */
  public static class CsaiExtraData {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CsaiExtraData(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Fragment fields are written into the same writer after __typename, matching the inline
          // read in the mapper below.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The printed label is ExtraData1, not CsaiExtraData, which is worth knowing when matching
        // log lines to classes.
        $toString = "ExtraData1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CsaiExtraData) {
        CsaiExtraData that = (CsaiExtraData) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the GoogleCSAI fragment as an AdFragment. It is null when the object's type does not
     * satisfy the "IMA" condition or the fragment reader yields nothing, and the googleCsai()
     * accessor returns it as is.
     */
    public static class Fragments {
      final AdFragment googleCsai;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AdFragment googleCsai) {
        this.googleCsai = googleCsai;
      }

      public AdFragment googleCsai() {
        return this.googleCsai;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AdFragment $googleCsai = googleCsai;
            // A fragment is written only when one was read, so an empty holder adds nothing beyond
            // the __typename written by the enclosing object.
            if ($googleCsai != null) {
              writer.writeFragment($googleCsai.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "googleCSAI=" + googleCsai
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.googleCsai == null) ? (that.googleCsai == null) : this.googleCsai.equals(that.googleCsai));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (googleCsai == null) ? 0 : googleCsai.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition names "IMA", the type that the GoogleCSAI fragment in QUERY_DOCUMENT
         * applies to.
         */
        static final ResponseField[] $FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"IMA"})}))
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // Builds the fragment with AdFragment's static read when the condition lets readFragment
          // read it. A null result is stored as is.
          final AdFragment googleCsai = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<AdFragment>() {
            @Override
            public AdFragment read(ResponseReader reader) {
              return AdFragment.Mapper.read(reader);
            }
          });
          return new Fragments(googleCsai);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CsaiExtraData> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CsaiExtraData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CsaiExtraData(__typename, fragments);
      }
    }
  }

  /**
   * One entry of the match's liveStreams list. contentId is a primitive int, title and
   * videoStreamId are required strings, and videoStreamUrl may be null.
   */
  public static class LiveStream {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("contentId", "contentId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("videoStreamId", "videoStreamId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("videoStreamUrl", "videoStreamUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int contentId;

    final String title;

    final String videoStreamId;

    final LiveStreamVideoStreamUrl videoStreamUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStream(String __typename, int contentId, String title,
        String videoStreamId, LiveStreamVideoStreamUrl videoStreamUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.contentId = contentId;
      this.title = Utils.checkNotNull(title, "title == null");
      this.videoStreamId = Utils.checkNotNull(videoStreamId, "videoStreamId == null");
      this.videoStreamUrl = videoStreamUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], contentId);
          writer.writeString(FIELDS[2], title);
          writer.writeString(FIELDS[3], videoStreamId);
          // The per-stream URL object is written through its own marshaller when present, or as
          // null otherwise.
          writer.writeObject(FIELDS[4], videoStreamUrl != null ? videoStreamUrl.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LiveStream{"
          + "__typename=" + __typename + ", "
          + "contentId=" + contentId + ", "
          + "title=" + title + ", "
          + "videoStreamId=" + videoStreamId + ", "
          + "videoStreamUrl=" + videoStreamUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStream) {
        LiveStream that = (LiveStream) o;
        // contentId is compared with ==, the required strings with equals, and the nullable URL
        // object with the both-null-or-equal rule.
        return this.__typename.equals(that.__typename)
         && this.contentId == that.contentId
         && this.title.equals(that.title)
         && this.videoStreamId.equals(that.videoStreamId)
         && ((this.videoStreamUrl == null) ? (that.videoStreamUrl == null) : this.videoStreamUrl.equals(that.videoStreamUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.contentId;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.videoStreamId.hashCode();
        h *= 1000003;
        h ^= (videoStreamUrl == null) ? 0 : videoStreamUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStream> {
      /**
       * This one instance is shared across every element of the liveStreams list, because
       * Match.Mapper reuses a single LiveStream.Mapper for the whole list.
       */
      final LiveStreamVideoStreamUrl.Mapper liveStreamVideoStreamUrlFieldMapper = new LiveStreamVideoStreamUrl.Mapper();

      @Override
      public LiveStream map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Unboxes contentId, so a list entry without it throws a NullPointerException here, and
        // the whole list read stops.
        final int contentId = reader.readInt(FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final String videoStreamId = reader.readString(FIELDS[3]);
        final LiveStreamVideoStreamUrl videoStreamUrl = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<LiveStreamVideoStreamUrl>() {
          @Override
          public LiveStreamVideoStreamUrl read(ResponseReader reader) {
            return liveStreamVideoStreamUrlFieldMapper.map(reader);
          }
        });
        return new LiveStream(__typename, contentId, title, videoStreamId, videoStreamUrl);
      }
    }
  }

  /**
   * The per-stream URL object, shaped like VideoStreamUrl but with its own nested LiveStream*
   * types and only package-private fields. playerType and url are required here as well.
   */
  public static class LiveStreamVideoStreamUrl {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playerType", "playerType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("posterUrl", "posterUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("networkProtocol", "networkProtocol", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deliveryType", "deliveryType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ssai", "ssai", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("drm", "drm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("csai", "csai", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final VideoPlayerType playerType;

    final String url;

    final String posterUrl;

    final NetworkProtocol networkProtocol;

    final String deliveryType;

    final String description;

    final LiveStreamSsai ssai;

    final LiveStreamDrm drm;

    final LiveStreamCsai csai;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreamVideoStreamUrl(String __typename, String title,
        VideoPlayerType playerType, String url, String posterUrl,
        NetworkProtocol networkProtocol, String deliveryType,
        String description, LiveStreamSsai ssai, LiveStreamDrm drm,
        LiveStreamCsai csai) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.playerType = Utils.checkNotNull(playerType, "playerType == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.posterUrl = posterUrl;
      this.networkProtocol = networkProtocol;
      this.deliveryType = deliveryType;
      this.description = description;
      this.ssai = ssai;
      this.drm = drm;
      this.csai = csai;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], title);
          writer.writeString(FIELDS[2], playerType.rawValue());
          writer.writeString(FIELDS[3], url);
          writer.writeString(FIELDS[4], posterUrl);
          writer.writeString(FIELDS[5], networkProtocol != null ? networkProtocol.rawValue() : null);
          writer.writeString(FIELDS[6], deliveryType);
          writer.writeString(FIELDS[7], description);
          writer.writeObject(FIELDS[8], ssai != null ? ssai.marshaller() : null);
          writer.writeObject(FIELDS[9], drm != null ? drm.marshaller() : null);
          writer.writeObject(FIELDS[10], csai != null ? csai.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The printed label is VideoStreamUrl1, which separates it from VideoStreamUrl in log
        // output even though the field lists look the same.
        $toString = "VideoStreamUrl1{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "playerType=" + playerType + ", "
          + "url=" + url + ", "
          + "posterUrl=" + posterUrl + ", "
          + "networkProtocol=" + networkProtocol + ", "
          + "deliveryType=" + deliveryType + ", "
          + "description=" + description + ", "
          + "ssai=" + ssai + ", "
          + "drm=" + drm + ", "
          + "csai=" + csai
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStreamVideoStreamUrl) {
        LiveStreamVideoStreamUrl that = (LiveStreamVideoStreamUrl) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.playerType.equals(that.playerType)
         && this.url.equals(that.url)
         && ((this.posterUrl == null) ? (that.posterUrl == null) : this.posterUrl.equals(that.posterUrl))
         && ((this.networkProtocol == null) ? (that.networkProtocol == null) : this.networkProtocol.equals(that.networkProtocol))
         && ((this.deliveryType == null) ? (that.deliveryType == null) : this.deliveryType.equals(that.deliveryType))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.ssai == null) ? (that.ssai == null) : this.ssai.equals(that.ssai))
         && ((this.drm == null) ? (that.drm == null) : this.drm.equals(that.drm))
         && ((this.csai == null) ? (that.csai == null) : this.csai.equals(that.csai));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= this.playerType.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (posterUrl == null) ? 0 : posterUrl.hashCode();
        h *= 1000003;
        h ^= (networkProtocol == null) ? 0 : networkProtocol.hashCode();
        h *= 1000003;
        h ^= (deliveryType == null) ? 0 : deliveryType.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (ssai == null) ? 0 : ssai.hashCode();
        h *= 1000003;
        h ^= (drm == null) ? 0 : drm.hashCode();
        h *= 1000003;
        h ^= (csai == null) ? 0 : csai.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the three nested mappers. They are created once per LiveStreamVideoStreamUrl.Mapper
     * and therefore reused for every live stream in a response.
     */
    public static final class Mapper implements ResponseFieldMapper<LiveStreamVideoStreamUrl> {
      final LiveStreamSsai.Mapper liveStreamSsaiFieldMapper = new LiveStreamSsai.Mapper();

      final LiveStreamDrm.Mapper liveStreamDrmFieldMapper = new LiveStreamDrm.Mapper();

      final LiveStreamCsai.Mapper liveStreamCsaiFieldMapper = new LiveStreamCsai.Mapper();

      @Override
      public LiveStreamVideoStreamUrl map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String playerType = reader.readString(FIELDS[2]);
        final String url = reader.readString(FIELDS[3]);
        final String posterUrl = reader.readString(FIELDS[4]);
        final String networkProtocol = reader.readString(FIELDS[5]);
        final String deliveryType = reader.readString(FIELDS[6]);
        final String description = reader.readString(FIELDS[7]);
        final LiveStreamSsai ssai = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<LiveStreamSsai>() {
          @Override
          public LiveStreamSsai read(ResponseReader reader) {
            return liveStreamSsaiFieldMapper.map(reader);
          }
        });
        final LiveStreamDrm drm = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<LiveStreamDrm>() {
          @Override
          public LiveStreamDrm read(ResponseReader reader) {
            return liveStreamDrmFieldMapper.map(reader);
          }
        });
        final LiveStreamCsai csai = reader.readObject(FIELDS[10], new ResponseReader.ObjectReader<LiveStreamCsai>() {
          @Override
          public LiveStreamCsai read(ResponseReader reader) {
            return liveStreamCsaiFieldMapper.map(reader);
          }
        });
        // Applies the same enum rules as VideoStreamUrl.Mapper: playerType must convert to a
        // non-null value to pass the constructor, while networkProtocol may stay null.
        return new LiveStreamVideoStreamUrl(__typename, title, playerType != null ? VideoPlayerType.safeValueOf(playerType) : null, url, posterUrl, networkProtocol != null ? NetworkProtocol.safeValueOf(networkProtocol) : null, deliveryType, description, ssai, drm, csai);
      }
    }
  }

  /**
   * Server-side ad insertion settings for one live stream, with the same three-state enabled flag
   * and optional provider as Ssai. Its extra data uses LiveStreamSsaiExtraData instead.
   */
  public static class LiveStreamSsai {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider", "provider", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("extraData", "extraData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean enabled;

    final SSAIProvider provider;

    final LiveStreamSsaiExtraData extraData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreamSsai(String __typename, Boolean enabled,
        SSAIProvider provider, LiveStreamSsaiExtraData extraData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.provider = provider;
      this.extraData = extraData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeBoolean(FIELDS[1], enabled);
          writer.writeString(FIELDS[2], provider != null ? provider.rawValue() : null);
          writer.writeObject(FIELDS[3], extraData != null ? extraData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ssai1{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "provider=" + provider + ", "
          + "extraData=" + extraData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStreamSsai) {
        LiveStreamSsai that = (LiveStreamSsai) o;
        return this.__typename.equals(that.__typename)
         && ((this.enabled == null) ? (that.enabled == null) : this.enabled.equals(that.enabled))
         && ((this.provider == null) ? (that.provider == null) : this.provider.equals(that.provider))
         && ((this.extraData == null) ? (that.extraData == null) : this.extraData.equals(that.extraData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= (extraData == null) ? 0 : extraData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStreamSsai> {
      final LiveStreamSsaiExtraData.Mapper liveStreamSsaiExtraDataFieldMapper = new LiveStreamSsaiExtraData.Mapper();

      @Override
      public LiveStreamSsai map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Boolean enabled = reader.readBoolean(FIELDS[1]);
        final String provider = reader.readString(FIELDS[2]);
        final LiveStreamSsaiExtraData extraData = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<LiveStreamSsaiExtraData>() {
          @Override
          public LiveStreamSsaiExtraData read(ResponseReader reader) {
            return liveStreamSsaiExtraDataFieldMapper.map(reader);
          }
        });
        // The provider is converted only when present and is otherwise stored as null. The
        // constructor accepts that because provider is optional.
        return new LiveStreamSsai(__typename, enabled, provider != null ? SSAIProvider.safeValueOf(provider) : null, extraData);
      }
    }
  }

  /**
   * Holds the inline GoogleDai fragment for a live stream's ad settings. It works the same way as
   * ExtraData, but it has no public fragments() accessor, so outside the package its data is
   * reachable only through toString, equals and the marshaller.
   */
  public static class LiveStreamSsaiExtraData {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreamSsaiExtraData(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // Writes the fragment fields beside __typename in the same writer, matching the inline
          // read in its mapper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExtraData2{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStreamSsaiExtraData) {
        LiveStreamSsaiExtraData that = (LiveStreamSsaiExtraData) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Package-private holder for the GoogleDai fragment read under the "Dai" type condition.
     * googleDai may be null when nothing matched.
     */
    public static class Fragments {
      final GoogleDaiFragment googleDai;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(GoogleDaiFragment googleDai) {
        this.googleDai = googleDai;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final GoogleDaiFragment $googleDai = googleDai;
            if ($googleDai != null) {
              writer.writeFragment($googleDai.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "googleDai=" + googleDai
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.googleDai == null) ? (that.googleDai == null) : this.googleDai.equals(that.googleDai));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (googleDai == null) ? 0 : googleDai.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The "Dai" type condition is declared again here. The live stream path has its own copy,
         * so a change to one does not affect the other.
         */
        static final ResponseField[] $FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Dai"})}))
        };

        @Override
        public Fragments map(ResponseReader reader) {
          final GoogleDaiFragment googleDai = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<GoogleDaiFragment>() {
            @Override
            public GoogleDaiFragment read(ResponseReader reader) {
              return GoogleDaiFragment.Mapper.read(reader);
            }
          });
          return new Fragments(googleDai);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStreamSsaiExtraData> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public LiveStreamSsaiExtraData map(ResponseReader reader) {
        // Reads __typename and then lets the Fragments mapper read the fragment from the same
        // object through the same reader.
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new LiveStreamSsaiExtraData(__typename, fragments);
      }
    }
  }

  /**
   * DRM settings for one live stream. provider and licenceUrl are required, and headers is
   * optional. The entries are LiveStreamDrmHeaders rather than Header, so lists from the two paths
   * never compare equal.
   */
  public static class LiveStreamDrm {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider", "provider", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("headers", "headers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("licenceUrl", "licenceUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final DRMProvider provider;

    final List<LiveStreamDrmHeaders> headers;

    final String licenceUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreamDrm(String __typename, DRMProvider provider,
        List<LiveStreamDrmHeaders> headers, String licenceUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.provider = Utils.checkNotNull(provider, "provider == null");
      this.headers = headers;
      this.licenceUrl = Utils.checkNotNull(licenceUrl, "licenceUrl == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], provider.rawValue());
          // Each raw list element is cast to LiveStreamDrmHeaders and written through its
          // marshaller, in order.
          writer.writeList(FIELDS[2], headers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((LiveStreamDrmHeaders) $item).marshaller());
              }
            }
          });
          writer.writeString(FIELDS[3], licenceUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Drm1{"
          + "__typename=" + __typename + ", "
          + "provider=" + provider + ", "
          + "headers=" + headers + ", "
          + "licenceUrl=" + licenceUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStreamDrm) {
        LiveStreamDrm that = (LiveStreamDrm) o;
        return this.__typename.equals(that.__typename)
         && this.provider.equals(that.provider)
         && ((this.headers == null) ? (that.headers == null) : this.headers.equals(that.headers))
         && this.licenceUrl.equals(that.licenceUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.provider.hashCode();
        h *= 1000003;
        h ^= (headers == null) ? 0 : headers.hashCode();
        h *= 1000003;
        h ^= this.licenceUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStreamDrm> {
      @Override
      public LiveStreamDrm map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String provider = reader.readString(FIELDS[1]);
        final List<LiveStreamDrmHeaders> headers = reader.readList(FIELDS[2], new ResponseReader.ListReader<LiveStreamDrmHeaders>() {
          @Override
          public LiveStreamDrmHeaders read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LiveStreamDrmHeaders>() {
              @Override
              public LiveStreamDrmHeaders read(ResponseReader reader) {
                return LiveStreamDrmHeaders.Mapper.read(reader);
              }
            });
          }
        });
        final String licenceUrl = reader.readString(FIELDS[3]);
        // The provider string is converted only when non-null. A null then fails the constructor's
        // check, as in Drm.
        return new LiveStreamDrm(__typename, provider != null ? DRMProvider.safeValueOf(provider) : null, headers, licenceUrl);
      }
    }
  }

  /**
   * One DRM header for a live stream. name and value are both required and checked in the
   * constructor.
   */
  public static class LiveStreamDrmHeaders {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreamDrmHeaders(String __typename, String name,
        String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], name);
          writer.writeString(FIELDS[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The printed label is Header1, which separates these entries from the top-level Header
        // objects in log output.
        $toString = "Header1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStreamDrmHeaders) {
        LiveStreamDrmHeaders that = (LiveStreamDrmHeaders) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStreamDrmHeaders> {
      @Override
      public LiveStreamDrmHeaders map(ResponseReader reader) {
        return read(reader);
      }

      public static LiveStreamDrmHeaders read(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        final String value = reader.readString(FIELDS[2]);
        return new LiveStreamDrmHeaders(__typename, name, value);
      }
    }
  }

  /**
   * Client-side ad settings for one live stream. enabled is a three-state Boolean, and extraData
   * holds the inline IMA fragment via Csai1ExtraData.
   */
  public static class LiveStreamCsai {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("extraData", "extraData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean enabled;

    final Csai1ExtraData extraData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreamCsai(String __typename, Boolean enabled,
        Csai1ExtraData extraData) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.extraData = extraData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeBoolean(FIELDS[1], enabled);
          writer.writeObject(FIELDS[2], extraData != null ? extraData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Csai1{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "extraData=" + extraData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LiveStreamCsai) {
        LiveStreamCsai that = (LiveStreamCsai) o;
        return this.__typename.equals(that.__typename)
         && ((this.enabled == null) ? (that.enabled == null) : this.enabled.equals(that.enabled))
         && ((this.extraData == null) ? (that.extraData == null) : this.extraData.equals(that.extraData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (enabled == null) ? 0 : enabled.hashCode();
        h *= 1000003;
        h ^= (extraData == null) ? 0 : extraData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStreamCsai> {
      /**
       * Holds one Csai1ExtraData mapper, created once per LiveStreamCsai.Mapper and reused for
       * every live stream's csai block.
       */
      final Csai1ExtraData.Mapper csai1ExtraDataFieldMapper = new Csai1ExtraData.Mapper();

      @Override
      public LiveStreamCsai map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Boolean enabled = reader.readBoolean(FIELDS[1]);
        final Csai1ExtraData extraData = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Csai1ExtraData>() {
          @Override
          public Csai1ExtraData read(ResponseReader reader) {
            return csai1ExtraDataFieldMapper.map(reader);
          }
        });
        return new LiveStreamCsai(__typename, enabled, extraData);
      }
    }
  }

  /**
   * The counterpart of CsaiExtraData for live streams. It reads __typename and then the GoogleCSAI
   * fragment inline through its own Fragments holder, and the Fragments argument must not be null.
   */
  public static class Csai1ExtraData {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Csai1ExtraData(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The printed label is ExtraData3, not the class name, which matters when matching log
        // output to this class.
        $toString = "ExtraData3{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Csai1ExtraData) {
        Csai1ExtraData that = (Csai1ExtraData) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static class Fragments {
      /**
       * Holds the IMA fragment for a live stream and may be null. Unlike CsaiExtraData.Fragments,
       * it has no accessor method.
       */
      final AdFragment googleCsai;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AdFragment googleCsai) {
        this.googleCsai = googleCsai;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AdFragment $googleCsai = googleCsai;
            if ($googleCsai != null) {
              writer.writeFragment($googleCsai.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "googleCSAI=" + googleCsai
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.googleCsai == null) ? (that.googleCsai == null) : this.googleCsai.equals(that.googleCsai));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (googleCsai == null) ? 0 : googleCsai.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Declares its own "IMA" type condition, separate from the one in
         * CsaiExtraData.Fragments.Mapper.
         */
        static final ResponseField[] $FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"IMA"})}))
        };

        @Override
        public Fragments map(ResponseReader reader) {
          final AdFragment googleCsai = reader.readFragment($FIELDS[0], new ResponseReader.ObjectReader<AdFragment>() {
            @Override
            public AdFragment read(ResponseReader reader) {
              // The fragment is built through AdFragment's static read, the same entry point the
              // top-level csai path uses, so both paths produce AdFragment values.
              return AdFragment.Mapper.read(reader);
            }
          });
          return new Fragments(googleCsai);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Csai1ExtraData> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Csai1ExtraData map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        // This completes the mapping chain at its deepest point: Data, Match, LiveStream,
        // LiveStreamVideoStreamUrl, LiveStreamCsai, Csai1ExtraData and then Fragments. A null
        // __typename at this level fails the constructor, and the Match above it is not built.
        return new Csai1ExtraData(__typename, fragments);
      }
    }
  }
}
