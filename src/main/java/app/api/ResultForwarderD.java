/*
 * Forwards a DeliveryTimeAvailableResponseModel received by f to the DeviceEventSink's
 * acceptDevice, together with the owning ApiConnection's tag.
 */
package app.api;

import app.callback.DeviceEventSink;
import app.model3.DeliveryTimeAvailableResponseModel;

@SuppressWarnings("all")
public final class ResultForwarderD extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final DeviceEventSink presenter;

    public ResultForwarderD(ApiConnection apiConnection, DeviceEventSink DeviceEventSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = DeviceEventSink;
    }

    @Override
    public Object f(Object o) {
        // No validation happens here: whatever the cast accepts, null included, reaches
        // acceptDevice unchanged.
        DeliveryTimeAvailableResponseModel deliveryTimeAvailableResponseModel = (DeliveryTimeAvailableResponseModel) o;
        presenter.acceptDevice(deliveryTimeAvailableResponseModel, owner.tag);
        return bf.q_2.a;
    }
}
