/*
 * Reads and writes the ASN.1 Holder structure in two forms. Form 0 is a single explicitly tagged
 * choice: tag 0 is IssuerSerial and tag 1 is GeneralNames. Form 1 is a sequence of up to three
 * implicitly tagged optional fields: 0 IssuerSerial, 1 GeneralNames, 2 ObjectDigestInfo. from
 * picks the parser by input type, state records which form was read, and toASN1Primitive writes
 * that same form back, so a value round-trips in its original shape.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;

public class FieldHolder extends ASN1Object {
   /**
    * 0 after the tagged-choice constructor, 1 after the sequence constructor; it selects the
    * output form.
    */
   private int state;
   /**
    * Tag 2 field, set only from the sequence form.
    */
   ObjectDigestInfo nestedBuilder;
   GeneralNames argument;
   IssuerSerial defaultValue;

   private FieldHolder(ASN1Sequence sequence) {
      // A sequence with more than three elements is rejected before any field is read; an empty
      // sequence leaves all three fields null.
      if(sequence.size() > 3) {
         StringBuilder message = (new StringBuilder()).append("Bad sequence size: ");
         String size = String.valueOf(sequence.size());
         message.append(size);
         throw new IllegalArgumentException(message.toString());
      } else {
         // Elements may come in any order, and a repeated tag overwrites the earlier value, so the
         // last one wins.
         for(int index = 0; index != sequence.size(); ++index) {
            ASN1TaggedObject element = ASN1TaggedObject.getInstance((Object)sequence.getObjectAt(index));
            int tag = element.getTagNo();
            if(tag != 0) {
               if(tag != 1) {
                  if(tag != 2) {
                     throw new IllegalArgumentException("unknown tag in Holder");
                  }

                  this.nestedBuilder = ObjectDigestInfo.getInstance(element, false);
               } else {
                  this.argument = GeneralNames.getInstance(element, false);
               }
            } else {
               this.defaultValue = IssuerSerial.getInstance(element, false);
            }
         }

         this.state = 1;
      }
   }

   /**
    * Uses explicit tagging (true), unlike the sequence form, and accepts only tags 0 and 1; tag 2
    * fails here.
    */
   private FieldHolder(ASN1TaggedObject element) {
      int tag = element.getTagNo();
      if(tag != 0) {
         if(tag != 1) {
            throw new IllegalArgumentException("unknown tag in Holder");
         }

         this.argument = GeneralNames.getInstance(element, true);
      } else {
         this.defaultValue = IssuerSerial.getInstance(element, true);
      }

      this.state = 0;
   }

   /**
    * An existing FieldHolder is returned as is and null gives null; anything else is handed to
    * ASN1Sequence.getInstance.
    */
   public static FieldHolder from(Object source) {
      if(source instanceof FieldHolder) {
         return (FieldHolder)source;
      } else if(source instanceof ASN1TaggedObject) {
         return new FieldHolder(ASN1TaggedObject.getInstance(source));
      } else {
         return source != null?new FieldHolder(ASN1Sequence.getInstance(source)):null;
      }
   }

   @Override
   public ASN1Primitive toASN1Primitive() {
      Object result;
      // Present fields are written in tag order 0, 1, 2, whatever order they were read in.
      if(this.state == 1) {
         result = new ASN1EncodableVector(3);
         if(this.defaultValue != null) {
            ((ASN1EncodableVector)result).add(new DERTaggedObject(false, 0, this.defaultValue));
         }

         if(this.argument != null) {
            ((ASN1EncodableVector)result).add(new DERTaggedObject(false, 1, this.argument));
         }

         if(this.nestedBuilder != null) {
            ((ASN1EncodableVector)result).add(new DERTaggedObject(false, 2, this.nestedBuilder));
         }

         result = new DERSequence((ASN1EncodableVector)result);
      } else if(this.argument != null) {
         result = new DERTaggedObject(true, 1, this.argument);
      } else {
         result = new DERTaggedObject(true, 0, this.defaultValue);
      }

      return (ASN1Primitive)result;
   }
}
