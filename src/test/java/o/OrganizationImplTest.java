package o;

import static org.junit.Assert.assertEquals;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import org.junit.Test;

public class OrganizationImplTest {

    @Test
    public void organizationEqualsOneBuiltWithTheSameClsId() {
        CrashlyticsReport.Session.Application.Organization built =
                CrashlyticsReport.Session.Application.Organization.builder().setClsId("cls-42").build();

        assertEquals(new OrganizationImpl("cls-42"), built);
    }
}
