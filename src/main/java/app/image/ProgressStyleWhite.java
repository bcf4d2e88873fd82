package app.image;

import bf.q_2;

import com.priravio.cpfreshmart.R;

import u.d_2;

/**
 * Progress-button style whose three color entries are -1, the ARGB int for opaque white. The
 * caller's color is stored unchanged.
 */
public final class ProgressStyleWhite extends mf.i_2 implements lf.l_2 {
    public final int $color;

    public ProgressStyleWhite(int color) {
        super(1);
        this.$color = color;
    }

    @Override
    public Object f(Object obj) {
        com.github.razir.progressbutton.j_2 params = (com.github.razir.progressbutton.j_2) obj;
        d_2.k(params, "$receiver");
        params.a = this.$color;
        params.f = new int[]{-1, -1, -1};
        params.b = 1;
        params.d = R.dimen.progressRadius;
        params.e = R.dimen.progressStroke;
        params.c = R.dimen.textMarginStyled;
        return q_2.a;
    }
}
