/*
 * Turns flat coupon lists into sectioned lists for display, where each section starts with a
 * placeholder header entry of the same model class. Both methods make five passes over the input,
 * one per group, and keep input order inside each group. They then append the non-empty groups in
 * the fixed order limit/event, delivery, normal, cps. Coupons that no pass selects are left out,
 * and an empty input gives an empty list.
 */
package app.promo;

import java.util.ArrayList;
import java.util.List;

import app.model3.CouponAllResponseModel;
import app.model3.CouponMyResponseModel;

import u.d_2;

public final class PromoSectionsKt {
    // Groups coupons into limit/event, delivery, normal and cps sections, each preceded by a header entry.
    public static final List<CouponAllResponseModel> groupAllCoupons(List<CouponAllResponseModel> data) {
        d_2.k(data, "data");
        List<CouponAllResponseModel> sections = new ArrayList<>();
        List<CouponAllResponseModel> limitCoupons = new ArrayList<>();
        // The size is read once, so the input list must not change while the passes run.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CouponAllResponseModel coupon = data.get(i);
            // Each pass keeps the coupons for which d_2.b accepts both the type and
            // typeEventCoupon values given here; the later passes differ only in those values.
            if (d_2.b(coupon.type, "ecom") && d_2.b(coupon.typeEventCoupon, "limit")) {
                limitCoupons.add(coupon);
            }
        }
        List<CouponAllResponseModel> eventCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponAllResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "ecom") && d_2.b(coupon.typeEventCoupon, "event")) {
                eventCoupons.add(coupon);
            }
        }
        List<CouponAllResponseModel> deliveryCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponAllResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "delivery")) {
                deliveryCoupons.add(coupon);
            }
        }
        List<CouponAllResponseModel> normalCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponAllResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "ecom") && d_2.b(coupon.typeEventCoupon, "normal")) {
                normalCoupons.add(coupon);
            }
        }
        List<CouponAllResponseModel> cpsCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponAllResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "cps")) {
                cpsCoupons.add(coupon);
            }
        }
        // Limit and event coupons share one section: a single header keyed "limit" comes first,
        // then all limit coupons, then all event coupons. For example, two limit, one event and
        // three cps matches give header, limit, limit, event, header, cps, cps, cps, which is
        // eight entries.
        if ((!limitCoupons.isEmpty()) || (!eventCoupons.isEmpty())) {
            // The header entry has null in most fields, an empty string in one and the section key
            // in another; every header in this method passes the same trailing constant.
            sections.add(new CouponAllResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, null, "limit", null, null, null, 978943));
            sections.addAll(limitCoupons);
            sections.addAll(eventCoupons);
        }
        // Groups with no matches get no header, so a list with only delivery matches starts
        // directly with the delivery header.
        if (!deliveryCoupons.isEmpty()) {
            sections.add(new CouponAllResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, null, "delivery", null, null, null, 978943));
            sections.addAll(deliveryCoupons);
        }
        if (!normalCoupons.isEmpty()) {
            sections.add(new CouponAllResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, null, "normal", null, null, null, 978943));
            sections.addAll(normalCoupons);
        }
        if (!cpsCoupons.isEmpty()) {
            sections.add(new CouponAllResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, null, "cps", null, null, null, 978943));
            sections.addAll(cpsCoupons);
        }
        // The returned list is newly built; the input list is only read.
        return sections;
    }

    // Same grouping as groupAllCoupons, limited to coupons not yet used.
    public static final List<CouponMyResponseModel> groupMyCoupons(List<CouponMyResponseModel> data) {
        d_2.k(data, "data");
        List<CouponMyResponseModel> sections = new ArrayList<>();
        List<CouponMyResponseModel> limitCoupons = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            CouponMyResponseModel coupon = data.get(i);
            // Besides the type checks, a coupon is kept only when d_2.b also accepts its used
            // field against "no"; all five passes in this method add this check.
            if (d_2.b(coupon.type, "ecom") && d_2.b(coupon.typeEventCoupon, "limit") && d_2.b(coupon.used, "no")) {
                limitCoupons.add(coupon);
            }
        }
        List<CouponMyResponseModel> eventCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponMyResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "ecom") && d_2.b(coupon.typeEventCoupon, "event") && d_2.b(coupon.used, "no")) {
                eventCoupons.add(coupon);
            }
        }
        List<CouponMyResponseModel> deliveryCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponMyResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "delivery") && d_2.b(coupon.used, "no")) {
                deliveryCoupons.add(coupon);
            }
        }
        List<CouponMyResponseModel> normalCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponMyResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "ecom") && d_2.b(coupon.typeEventCoupon, "normal") && d_2.b(coupon.used, "no")) {
                normalCoupons.add(coupon);
            }
        }
        List<CouponMyResponseModel> cpsCoupons = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CouponMyResponseModel coupon = data.get(i);
            if (d_2.b(coupon.type, "cps") && d_2.b(coupon.used, "no")) {
                cpsCoupons.add(coupon);
            }
        }
        if ((!limitCoupons.isEmpty()) || (!eventCoupons.isEmpty())) {
            // The grouping and order match groupAllCoupons; only the header entries differ, with
            // the section key at an earlier constructor position and a different trailing
            // constant.
            sections.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "limit", null, null, null, null, 1011711));
            sections.addAll(limitCoupons);
            sections.addAll(eventCoupons);
        }
        if (!deliveryCoupons.isEmpty()) {
            sections.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "delivery", null, null, null, null, 1011711));
            sections.addAll(deliveryCoupons);
        }
        if (!normalCoupons.isEmpty()) {
            sections.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "normal", null, null, null, null, 1011711));
            sections.addAll(normalCoupons);
        }
        if (!cpsCoupons.isEmpty()) {
            sections.add(new CouponMyResponseModel(null, null, null, null, null, null, null, null, null, null, null, null, "", null, null, "cps", null, null, null, null, 1011711));
            sections.addAll(cpsCoupons);
        }
        return sections;
    }
}
