package types;

/**
 * The code words the backend uses for an item's price type, the delivery method and the payment
 * method, by their position: price 1 weight "W", 2 quantity "Q"; delivery 1 to the door,
 * 2 pick-up; payment 1 cash on delivery, 2 card, 3 TrueMoney wallet.
 */
public final class PriceTypes {
    private static final String[] PRICE = {"W", "Q"};
    private static final String[] DELIVERY = {"to-you-door", "collect"};
    private static final String[] PAYMENT = {"cod", "kasikorn", "truewallet"};

    public static String nameOf(int type) {
        return PRICE[type - 1];
    }

    public static String priceTypeName(int type) {
        return PRICE[type - 1];
    }

    public static String deliveryTypeName(int type) {
        return DELIVERY[type - 1];
    }

    public static String paymentTypeName(int type) {
        return PAYMENT[type - 1];
    }
}
