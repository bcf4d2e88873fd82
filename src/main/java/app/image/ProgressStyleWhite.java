/*
 * Applies the same ProgressParams settings as ProgressStyleGreen, with a different single value
 * for all three progress colours. The constructor int is again used as the button text resource.
 */
package app.image;

import bf.q_2;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class ProgressStyleWhite extends mf.i_2<kotlin.Unit> implements lf.l_2<Object, kotlin.Unit> {
    public final int $color;

    public ProgressStyleWhite(int color) {
        super(1);
        this.$color = color;
    }

    @Override
    public kotlin.Unit f(Object obj) {
        com.github.razir.progressbutton.ProgressParams params = (com.github.razir.progressbutton.ProgressParams) obj;
        d_2.k(params, "$receiver");
        params.setButtonTextRes(this.$color);
        params.setProgressColors(new int[]{-1, -1, -1});
        params.setGravity(1);
        params.setProgressRadiusRes(R.dimen.progressRadius);
        params.setProgressStrokeRes(R.dimen.progressStroke);
        params.setTextMarginRes(R.dimen.textMarginStyled);
        return q_2.a;
    }
}
