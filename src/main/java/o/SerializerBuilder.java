/*
 * Collects Gson settings and adapters in mutable fields, each setter returning this for chaining,
 * and create turns the current state into a new Gson. Adapters are filed by their interfaces:
 * InstanceFactory objects into a map keyed by Type, plain registrations into the regular factory
 * list, hierarchy registrations into a separate list. create orders those lists and appends the
 * date adapters last.
 */
package o;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder for configured {@link Gson} instances.
 */
public final class SerializerBuilder {
  /**
   * Defaults for a new builder; only objectToNumberStrategy, lenient and dateFormatPattern have
   * setters here, so the other settings keep these values.
   */
  private Excluder excluder = Excluder.valueOf;
  private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
  private FieldNamingRule fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
  private final Map<Type, InstanceFactory<?>> typeAdapters = new HashMap<>();
  private final List<AdapterFactory> factories = new ArrayList<>();
  private final List<AdapterFactory> hierarchyFactories = new ArrayList<>();
  private boolean serializeNulls = false;
  /**
   * Stays null until setDateFormat; a null or blank pattern makes addDateAdapters fall back to
   * dateStyle and timeStyle.
   */
  private String dateFormatPattern;
  private int dateStyle = DateFormat.DEFAULT;
  private int timeStyle = DateFormat.DEFAULT;
  private boolean complexMapKeySerialization = false;
  private boolean generateNonExecutableJson = false;
  private boolean htmlSafe = true;
  private boolean prettyPrinting = false;
  private boolean lenient = false;
  private boolean serializeSpecialFloatingPointValues = false;
  /**
   * Per Gson's ToNumberPolicy, numbers read into Object become Double by default, while numbers
   * read into Number stay lazily parsed.
   */
  private NumberStrategy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
  private NumberStrategy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;

  public SerializerBuilder setObjectToNumberStrategy(final NumberStrategy objectToNumberStrategy) {
    this.objectToNumberStrategy = objectToNumberStrategy;
    return this;
  }

  public SerializerBuilder setLenient() {
    this.lenient = true;
    return this;
  }

  public SerializerBuilder setDateFormat(final String pattern) {
    this.dateFormatPattern = pattern;
    return this;
  }

  /**
   * Accepts an object implementing at least one of four adapter interfaces and files it under each
   * one that applies, so one object can land in both the map and the factory list; a second
   * InstanceFactory for the same type replaces the first in the HashMap.
   */
  public SerializerBuilder registerTypeAdapter(final Type type, final Object typeAdapter) {
    final boolean isTypeAdapter = typeAdapter instanceof ValueSerializer;
    ArgumentChecks.checkArgument(isTypeAdapter
        || typeAdapter instanceof ValueDeserializer
        || typeAdapter instanceof InstanceFactory
        || typeAdapter instanceof StreamAdapter
    );
    if (typeAdapter instanceof InstanceFactory) {
      this.typeAdapters.put(type, (InstanceFactory<?>) typeAdapter);
    }
    // An object that is both serializer and deserializer is wrapped once, not twice.
    if (isTypeAdapter || typeAdapter instanceof ValueDeserializer) {
      final TypeKey typeToken = TypeKey.get(type);
      this.factories.add(TreeTypeAdapter.Instrument(typeToken, typeAdapter));
    }
    // A StreamAdapter gets its own factory in addition to any tree wrapper added above.
    if (typeAdapter instanceof StreamAdapter) {
      this.factories.add(TypeAdapters.valueOf(TypeKey.get(type), (StreamAdapter) typeAdapter));
    }

    return this;
  }

  public SerializerBuilder addFactory(AdapterFactory factory) {
    this.factories.add(factory);
    return this;
  }

  /**
   * Unlike registerTypeAdapter, this does not accept InstanceFactory; serializers and
   * deserializers go to hierarchyFactories, while a StreamAdapter joins the regular factories list
   * through TypeAdapters.valueOf with the base class.
   */
  public SerializerBuilder registerTypeHierarchyAdapter(final Class<?> baseType, final Object typeAdapter) {
    final boolean isTypeAdapter = typeAdapter instanceof ValueSerializer;
    ArgumentChecks.checkArgument(isTypeAdapter
        || typeAdapter instanceof ValueDeserializer
        || typeAdapter instanceof StreamAdapter
    );
    if (typeAdapter instanceof ValueDeserializer || isTypeAdapter) {
      this.hierarchyFactories.add(TreeTypeAdapter.Instrument(baseType, typeAdapter));
    }
    if (typeAdapter instanceof StreamAdapter) {
      this.factories.add(TypeAdapters.valueOf(baseType, (StreamAdapter) typeAdapter));
    }

    return this;
  }

  /**
   * Creates a {@link Gson} instance based on the current configuration.
   *
   * @return an instance of Gson configured with the options currently set in this builder
   */
  public Gson create() {
    final List<AdapterFactory> factoryList = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3); // room for the date adapters

    // Add factories in reverse order so that the last registered one wins.
    factoryList.addAll(this.factories);
    Collections.reverse(factoryList);

    // Hierarchy factories follow the regular ones, also in reverse order.
    final List<AdapterFactory> reversedHierarchies = new ArrayList<>(this.hierarchyFactories);
    Collections.reverse(reversedHierarchies);
    // Example: factories A, B, C and hierarchy adapters H1, H2 give C, B, A, H2, H1, followed by
    // up to three date adapters.
    factoryList.addAll(reversedHierarchies);

    addDateAdapters(this.dateFormatPattern, this.dateStyle, this.timeStyle, factoryList);

    // typeAdapters is passed as this builder's own map, while factoryList is built anew on each
    // create call.
    return new Gson(
        this.excluder,
        this.fieldNamingPolicy,
        this.typeAdapters,
        this.serializeNulls,
        this.complexMapKeySerialization,
        this.generateNonExecutableJson,
        this.htmlSafe,
        this.prettyPrinting,
        this.lenient,
        this.serializeSpecialFloatingPointValues,
        this.longSerializationPolicy,
        factoryList,
        this.objectToNumberStrategy,
        this.numberToNumberStrategy
    );
  }

  /**
   * Add the Date adapters when possible
   */
  private static void addDateAdapters(
      final String datePattern, final int dateStyle, final int timeStyle, final List<AdapterFactory> factories) {
    final boolean sqlTypesSupported = SqlTypeSupport.supported;
    final AdapterFactory dateTypeAdapter;
    final AdapterFactory sqlDateTypeAdapter;
    final AdapterFactory sqlTimeTypeAdapter;

    // A non-blank pattern takes precedence over the styles; a pattern of only spaces trims to
    // empty and counts as unset.
    if (datePattern != null && !datePattern.trim().isEmpty()) {
      dateTypeAdapter = DefaultDateTypeAdapter.values.Instrument.values(datePattern);
      if (sqlTypesSupported) {
        sqlDateTypeAdapter = SqlTypeSupport.dateType.values(datePattern);
        sqlTimeTypeAdapter = SqlTypeSupport.timestampType.values(datePattern);
      } else {
        sqlDateTypeAdapter = null;
        sqlTimeTypeAdapter = null;
      }
    } else if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
      dateTypeAdapter = DefaultDateTypeAdapter.values.Instrument.Instrument(dateStyle, timeStyle);
      if (sqlTypesSupported) {
        sqlDateTypeAdapter = SqlTypeSupport.dateType.Instrument(dateStyle, timeStyle);
        sqlTimeTypeAdapter = SqlTypeSupport.timestampType.Instrument(dateStyle, timeStyle);
      } else {
        sqlDateTypeAdapter = null;
        sqlTimeTypeAdapter = null;
      }
    } else {
      // Neither a usable pattern nor two non-default styles, so the list is left unchanged.
      return;
    }

    factories.add(dateTypeAdapter);
    // The SQL adapters are null when SqlTypeSupport.supported is false, so the same flag guards
    // adding them; otherwise null entries would enter the factory list.
    if (sqlTypesSupported) {
      factories.add(sqlDateTypeAdapter);
      factories.add(sqlTimeTypeAdapter);
    }
  }
}
