/*
 * Holds JSON-specific factory settings on top of FactoryBuilderBase: character escapes, quote
 * character, root value separator and highest unescaped character. The instance initializer sets
 * the defaults. The copying constructor replaces the escapes, separator and highest character with
 * the given factory's values but keeps the default quote character.
 */
package app;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonFactoryBuilder;
import com.fasterxml.jackson.core.io.CharacterEscapes;

public class JsonFactorySettingsBuilder extends FactoryBuilderBase<JsonFactory, JsonFactorySettingsBuilder> {
    public CharacterEscapes characterEscapes;
    public char quoteChar;
    public SerializableText rootValueSeparator;
    public int maxNonEscapedChar;

    {
        this.quoteChar = '\"';
        this.rootValueSeparator = JsonFactory.DEFAULT_ROOT_VALUE_SEPARATOR;
        this.maxNonEscapedChar = 0;
    }

    public JsonFactorySettingsBuilder() {
    }

    public JsonFactorySettingsBuilder(JsonFactory f) {
        super(f);
        this.characterEscapes = f.getCharacterEscapes();
        // The factory's own fields are protected; Jackson's builder copies them out of it.
        JsonFactoryBuilder copy = new JsonFactoryBuilder(f);
        this.rootValueSeparator = copy.rootValueSeparator();
        this.maxNonEscapedChar = copy.highestNonEscapedChar();
    }
}
