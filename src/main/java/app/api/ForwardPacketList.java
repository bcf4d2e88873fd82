/*
 * Casts a successful result to a List and passes it, with the owner's tag, to
 * PacketSink.acceptPacket.
 */
package app.api;

import app.callback.PacketSink;

import java.util.List;

public final class ForwardPacketList extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final PacketSink listener;

    @Override
    public Object f(Object obj) {
        // A raw List, so the element type is not checked before delivery.
        List list = (List) obj;
        this.listener.acceptPacket(list, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardPacketList(ApiConnection apiConnection, PacketSink packetSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = packetSink;
    }
}
