/*
 * Flattens payment pass query entries into a list of label and value options. An entry holding a
 * single pass gives one option. An entry holding a group gives one option for each labelled
 * variant, labelled as group and variant. Entries with neither a pass nor a group, and variants
 * without a label, add nothing.
 */
package app;

import com.alneren.payment.GetPaymentPassesQuery;

import java.util.ArrayList;
import java.util.List;

public final class PassOptionMapper {
    public static final PassOptionMapper INSTANCE;

    static {
        INSTANCE = new PassOptionMapper();
    }

    private PassOptionMapper() {
    }

    public static ArrayList<PassOption> toOptions(List<GetPaymentPassesQuery.PassEntry> passes) {
        Checks.checkParameterNotNull(passes, "passes");
        ArrayList<PassOption> arrayList = new ArrayList<>();
        for (GetPaymentPassesQuery.PassEntry entry : passes) {
            if (entry.pass() != null) {
                arrayList.add(new PassOption(entry.pass().label(), entry.pass().value()));
            } else if (entry.group() != null) {
                for (GetPaymentPassesQuery.Variant variant : entry.group().variants()) {
                    if (variant.label() != null) {
                        // For example, a group labelled Monthly with a variant labelled Student
                        // yields the label Monthly: Student.
                        arrayList.add(new PassOption(entry.group().label() + ": " + variant.label(), variant.value()));
                    }
                }
            }
        }
        return arrayList;
    }
}
