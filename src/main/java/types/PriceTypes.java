package types;

/**
 * The code words the backend uses for an item's price type, the delivery method and the payment
 * method, by their position: price 1 weight "W", 2 quantity "Q"; delivery 1 to the door,
 * 2 pick-up; payment 1 cash on delivery, 2 card, 3 TrueMoney wallet; name title 1 Mrs, 2 Miss,
 * 3 Mr (the order of the prefix_name array); tax-invoice company 1 head office, 2 branch,
 * 3 not specified.
 */
public final class PriceTypes {
    private static final String[] PRICE = {"W", "Q"};
    private static final String[] DELIVERY = {"to-you-door", "collect"};
    private static final String[] PAYMENT = {"cod", "kasikorn", "truewallet"};
    private static final String[] PREFIX = {"mrs", "miss", "mr"};
    private static final String[] COMPANY = {"head", "branch", "notspecified"};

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

    public static String prefixName(int type) {
        return PREFIX[type - 1];
    }

    public static String companyTypeName(int type) {
        return COMPANY[type - 1];
    }
}
