package o;

/**
 * Holds up to three optional fields under tags 0, 1 and 2, read either from a sequence (state 1)
 * or from a single tagged element (state 0).
 */
public class FieldHolder extends EncodableObject {
   private int state;
   NavArgument$Builder nestedBuilder;
   NavArgument argument;
   BaseIdentifier defaultValue;

   private FieldHolder(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 sequence) {
      // A sequence has at most three elements, one per known tag.
      if(sequence.ag$a() > 3) {
         StringBuilder message = (new StringBuilder()).append("Bad sequence size: ");
         String size = String.valueOf(sequence.ag$a());
         message.append(size);
         throw new IllegalArgumentException(message.toString());
      } else {
         // Tags are not checked for order or repeats, so a repeated tag overwrites the earlier
         // field.
         for(int index = 0; index != sequence.ag$a(); ++index) {
            TaggedElement element = TaggedElement.values((Object)sequence.Instrument(index));
            int tag = element.getTagNumber();
            if(tag != 0) {
               if(tag != 1) {
                  if(tag != 2) {
                     throw new IllegalArgumentException("unknown tag in Holder");
                  }

                  this.nestedBuilder = NavArgument$Builder.Instrument(element, false);
               } else {
                  this.argument = NavArgument.valueOf(element, false);
               }
            } else {
               this.defaultValue = BaseIdentifier.values(element, false);
            }
         }

         this.state = 1;
      }
   }

   /**
    * The single-element form allows only tags 0 and 1, and parses them with the explicit flag set
    * to true.
    */
   private FieldHolder(TaggedElement element) {
      int tag = element.getTagNumber();
      if(tag != 0) {
         if(tag != 1) {
            throw new IllegalArgumentException("unknown tag in Holder");
         }

         this.argument = NavArgument.valueOf(element, true);
      } else {
         this.defaultValue = BaseIdentifier.values(element, true);
      }

      this.state = 0;
   }

   /**
    * Returns an existing FieldHolder unchanged, a tagged element as the single form, anything else
    * as a sequence, and null for null.
    */
   public static FieldHolder from(Object source) {
      if(source instanceof FieldHolder) {
         return (FieldHolder)source;
      } else if(source instanceof TaggedElement) {
         return new FieldHolder(TaggedElement.values(source));
      } else {
         return source != null?new FieldHolder(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.valueOf(source)):null;
      }
   }

   @Override
   public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
      Object result;
      // The sequence form writes the fields present, in tag order 0, 1, 2, as non-explicit tagged
      // entries.
      if(this.state == 1) {
         result = new MediaBrowserServiceCompat$BrowserRoot(3);
         if(this.defaultValue != null) {
            ((MediaBrowserServiceCompat$BrowserRoot)result).valueOf(new VolumeProviderCompat$1(false, 0, this.defaultValue));
         }

         if(this.argument != null) {
            ((MediaBrowserServiceCompat$BrowserRoot)result).valueOf(new VolumeProviderCompat$1(false, 1, this.argument));
         }

         if(this.nestedBuilder != null) {
            ((MediaBrowserServiceCompat$BrowserRoot)result).valueOf(new VolumeProviderCompat$1(false, 2, this.nestedBuilder));
         }

         result = new EncodedSequence((MediaBrowserServiceCompat$BrowserRoot)result);
      } else if(this.argument != null) {
         result = new VolumeProviderCompat$1(true, 1, this.argument);
      } else {
         result = new VolumeProviderCompat$1(true, 0, this.defaultValue);
      }

      return (MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1)result;
   }
}
