package app;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.io.InputDecorator;
import com.fasterxml.jackson.core.io.OutputDecorator;

/**
 * A builder base holding three feature bitmasks and optional decorators. B is bounded by this
 * class parameterized with F and B itself.
 */
public abstract class JsonFactoryBuilderBase<F extends JsonFactory, B extends JsonFactoryBuilderBase<F,B>>
{
    /**
     * Default set of {@link JsonFactory.Feature}s that are enabled
     * for factories.
     */
    protected final static int defaultFactoryFeatures
            = JsonFactory.Feature.collectDefaults();

    /**
     * Default set of {@link JsonParser.Feature}s that are enabled
     * for parsers created by the factory.
     */
    protected final static int defaultParserFeatures
            = JsonParser.Feature.collectDefaults();

    /**
     * Default set of {@link JsonGenerator.Feature}s that are enabled
     * for generators created by the factory.
     */
    protected final static int defaultGeneratorFeatures
            = JsonGenerator.Feature.collectDefaults();
    
    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    /**
     * Currently enabled factory features.
     */
    public int factoryFeatures;

    /**
     * Currently enabled parser features.
     */
    public int parserFeatures;
    
    /**
     * Currently enabled generator features.
     */
    public int generatorFeatures;

    /**
     * Optional helper object that may decorate input sources.
     */
    public InputDecorator inputDecorator;

    /**
     * Optional helper object that may decorate output targets.
     */
    public OutputDecorator outputDecorator;

    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    /**
     * Constructor to be called when creating new instance with defaults.
     */
    protected JsonFactoryBuilderBase() {
        factoryFeatures = defaultFactoryFeatures;
        parserFeatures = defaultParserFeatures;
        generatorFeatures = defaultGeneratorFeatures;
        // Null decorators mean input and output are used undecorated.
        inputDecorator = null;
        outputDecorator = null;
    }

    /**
     * Copies only the three feature bitmasks from the given factory; both decorators keep their
     * default null.
     */
    protected JsonFactoryBuilderBase(JsonFactory t) {
        this(factoryFeaturesOf(t), t.getParserFeatures(), t.getGeneratorFeatures());
    }

    /**
     * The factory's enabled JsonFactory.Feature bits (JsonFactory keeps the mask itself protected).
     */
    private static int factoryFeaturesOf(JsonFactory t) {
        int mask = 0;
        for (JsonFactory.Feature f : JsonFactory.Feature.values()) {
            if (t.isEnabled(f)) {
                mask |= f.getMask();
            }
        }
        return mask;
    }

    /**
     * Takes the bitmasks as given, with no check against the defaults.
     */
    protected JsonFactoryBuilderBase(int factoryFeatures, int parserFeatures, int generatorFeatures)
    {
        this.factoryFeatures = factoryFeatures;
        this.parserFeatures = parserFeatures;
        this.generatorFeatures = generatorFeatures;
    }
}
