/*
 * Holds a key's parameter set, its one-time parameters and two seeds, and converts the key to and
 * from bytes. parse accepts an existing key, a DataInputStream, a byte array or any InputStream,
 * and every route ends in the DataInputStream branch. serialize writes the fields in the order
 * that branch reads them. equals and hashCode compare both parameter objects and the byte contents
 * of both seeds.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SerializedKey extends EncodableKey
{


    private final ParameterSet parameters;
    private final OtsParameters index;

    private final byte rootSeed[];
    private final byte publicSeed[];

    public SerializedKey(ParameterSet parameters, OtsParameters index, byte[] publicSeed, byte[] rootSeed)
    {
        super(false);
        this.parameters = parameters;
        this.index = index;
        this.rootSeed = ByteArrays.copy(rootSeed);
        this.publicSeed = ByteArrays.copy(publicSeed);
    }

    public static SerializedKey parse(Object source) throws IOException
    {
        if (source instanceof SerializedKey)
            return (SerializedKey)source;
        if (source instanceof DataInputStream)
        {
            DataInputStream input = (DataInputStream)source;
            // The layout is a 4-byte set id, a 4-byte type, a 16-byte seed, then digest-length
            // bytes; a 32-byte set reads 56 bytes in all.
            ParameterSet parameters = ParameterSet.forOid(input.readInt());
            OtsParameters otsParameters = OtsParameters.forType(input.readInt());
            byte[] seed = new byte[16];
            input.readFully(seed);
            byte[] digest = new byte[parameters.getDigestLength()];
            input.readFully(digest);
            // The 16 bytes read first become rootSeed and the digest-length bytes become
            // publicSeed, matching serialize, which writes rootSeed first.
            return new SerializedKey(parameters, otsParameters, digest, seed);
        }
        if (source instanceof byte[])
        {
            InputStream stream = null;
            SerializedKey serializedKey;
            try
            {
                // Wrapping the array in a DataInputStream makes the recursive call take the stream
                // branch.
                stream = new DataInputStream(new ByteArrayInputStream((byte[])source));
                serializedKey = parse(stream);
            } catch (Throwable e)
            {
                // The stream is closed on failure as well as on success, and the original
                // throwable is rethrown.
                if (stream != null)
                    stream.close();
                throw e;
            }
            stream.close();
            return serializedKey;
        }
        // A non-data InputStream is read fully and parsed through the byte-array branch; every
        // other type, null included, throws IllegalArgumentException.
        if (!(source instanceof InputStream))
        {
            StringBuilder builder =  new StringBuilder().append("cannot parse ");
            throw new IllegalArgumentException(builder.append(source).toString());
        }
        else
        {
            return parse(Streams.readAll((InputStream)source));
        }
    }

    byte[] serialize()
    {
        return ByteComposer.create()
                .appendInt(parameters.getOid())
                .appendInt(index.getType())
                .appendBytes(rootSeed)
                .appendBytes(publicSeed).build();
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        SerializedKey that = (SerializedKey)other;
        // ParameterSet doesn't override equals, so parameter sets match only when they are the
        // same shared instance.
        if (!parameters.equals(that.parameters))
            return false;
        if (!index.equals(that.index))
            return false;
        if (!ByteArrays.equal(rootSeed, that.rootSeed))
            return false;
        return ByteArrays.equal(publicSeed, that.publicSeed);
    }

    public byte[] getEncoded() throws IOException
    {
        return serialize();
    }

    public int hashCode()
    {
        int parametersHash = parameters.hashCode();
        int indexHash = index.hashCode();
        // The four hashes are combined with factor 31, and seeds are hashed by content, so keys
        // that are equal under equals hash alike.
        return ((parametersHash * 31 + indexHash) * 31 + ByteArrays.hash(rootSeed)) * 31
                + ByteArrays.hash(publicSeed);
    }
}
