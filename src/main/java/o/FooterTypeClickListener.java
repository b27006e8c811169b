package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylyfooter.a;

public final class FooterTypeClickListener implements View.OnClickListener {
    public final a.values_2 type;
    public final a footer;

    public FooterTypeClickListener(a.values_2 type, a footer) {
        this.type = type;
        this.footer = footer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click calls a.values_2.$values with the type and footer captured at construction.
        a.values_2.$values(this.type, this.footer);
    }
}
