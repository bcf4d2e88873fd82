/*
 * Hands back the one Target given at construction for every request, whatever the request holds.
 */
package app.executor;

import target.Target;
import target.TargetRequest;

public final class FixedTargetProvider implements Target.Provider {
    public final Target target;

    public FixedTargetProvider(Target target) {
        this.target = target;
    }

    @Override
    public final Target provide(TargetRequest loadData) {
        return target;
    }
}
