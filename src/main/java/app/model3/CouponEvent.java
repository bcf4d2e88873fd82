/*
 * Builds an instance that has no fields. The public no-argument constructor sends fourteen nulls
 * and an empty code to the private constructor, which swaps those nulls for empty strings. It then
 * passes each of the fifteen values, with its parameter name, to d_2.k. Nothing from the arguments
 * is kept, so an instance carries no data of its own.
 */
package app.model3;

import u.d_2;

public final class CouponEvent {

    
    public CouponEvent() {
        // The fourteen nulls fill id through used in parameter order, and the fifteenth argument,
        // code, gets an empty string directly.
        this(null,null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, "");
    }

    // Only checks the default values; nothing is stored.
    private CouponEvent( String id,  String couponName,
             String couponDescription,  String shortDescription,
             String type,  String typeEventCoupon,
             String couponAmount,  String dateExpires,
             String datetimeExpires,  String background,
             String backgroundMobile,  String expired,
             String color,  String used,
             String code) {
        // 0x3fff has its low fourteen bits set, one per parameter from id to used, so every test
        // here is true: for example, 0x3fff & 0x2000 is 0x2000, not 0. All fourteen parameters are
        // therefore empty strings before the calls below.
        if ((0x3fff & 1) != 0) {
            
            id = "";
        }
        if ((0x3fff & 2) != 0) {
            
            couponName = "";
        }
        if ((0x3fff & 4) != 0) {
            
            couponDescription = "";
        }
        if ((0x3fff & 8) != 0) {
            
            shortDescription = "";
        }
        if ((0x3fff & 0x10) != 0) {
            
            type = "";
        }
        if ((0x3fff & 0x20) != 0) {
            
            typeEventCoupon = "";
        }
        if ((0x3fff & 0x40) != 0) {
            
            couponAmount = "";
        }
        if ((0x3fff & 0x80) != 0) {
            
            dateExpires = "";
        }
        if ((0x3fff & 0x100) != 0) {
            
            datetimeExpires = "";
        }
        if ((0x3fff & 0x200) != 0) {
            
            background = "";
        }
        if ((0x3fff & 0x400) != 0) {
            
            backgroundMobile = "";
        }
        if ((0x3fff & 0x800) != 0) {
            
            expired = "";
        }
        if ((0x3fff & 0x1000) != 0) {
            
            color = "";
        }
        if ((0x3fff & 0x2000) != 0) {
            
            used = "";
        }
        // code lies outside the mask and keeps the value the caller passed.
        d_2.k(id, "id");
        d_2.k(couponName, "couponName");
        d_2.k(couponDescription, "couponDescription");
        d_2.k(shortDescription, "shortDescription");
        d_2.k(type, "type");
        d_2.k(typeEventCoupon, "typeEventCoupon");
        d_2.k(couponAmount, "couponAmount");
        d_2.k(dateExpires, "dateExpires");
        d_2.k(datetimeExpires, "datetimeExpires");
        d_2.k(background, "background");
        d_2.k(backgroundMobile, "backgroundMobile");
        d_2.k(expired, "expired");
        d_2.k(color, "color");
        d_2.k(used, "used");
        d_2.k(code, "code");

    }

    
}
