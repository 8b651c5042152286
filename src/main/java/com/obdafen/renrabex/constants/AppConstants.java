/*
 * Gathers shared string keys and labels, numeric limits and regular expressions as public static
 * fields of one class with no methods, so other code reads each value by name. String comparison
 * in Java is case-sensitive, so each value must keep its exact spelling for whatever compares it.
 * The ints bound paging, ad spacing, photo counts and the lengths of text, names, passwords, phone
 * numbers and voucher codes, and the pattern strings use java.util.regex syntax.
 */
package com.obdafen.renrabex.constants;

public class AppConstants {
    /**
     * Values here are mostly snake_case, but GENDER holds Gender and the FILTER_ keys below are
     * camelCase; since lookups are case-sensitive, a reader must use these exact spellings.
     */
    public static String AGE_INTERVAL = "age_interval";
    public static String AGE = "age";
    public static String BIRTH_YEAR = "birth_year";
    public static String GENDER = "Gender";
    public static String PRICE_RANGE = "price_range";
    public static String SEARCH_KEYWORD = "search_keyword";
    public static String FILTER_HOME = "filterHome";
    public static String FILTER_SELLING = "filterSelling";
    public static String FILTER_SHOP_PRODUCTS = "filterShopProducts";
    public static String FILTER_SELLING_CHANGED = "filterSellingChanged";
    public static String SELLING_LIST_MODE = "selling_list_mode";
    public static String USER_CHANGED = "user_changed";
    public static String USER_SIGNED_IN = "user_signed_in";
    public static String USER_LOCATION_CHANGED = "user_location_changed";
    public static String USER_LOCATION_GOT = "user_location_got";
    public static String CLOSE_BOTTOM_BAR = "close_bottom_bar";
    public static String OPEN_BOTTOM_BAR = "open_bottom_bar";
    public static String HOME_BOTTOM_BUTTON_CLICK = "home_bottom_button_click";
    public static String HOME_BOTTOM_BUTTON_ACTIVE = "home_bottom_button_active";
    public static String HOME_BOTTOM_BUTTON_INACTIVE = "home_bottom_button_inactive";
    public static String MARKED_SOLD = "marked_sold";
    public static String UNREAD_COUNT_MESSAGES = "unread_count_messages";
    public static String NOTIFICATION_PUSH = "notification_push";
    public static String NOTIFICATIONS_READ = "notifications_read";
    public static String DELETE_CONVERSATION = "delete_conversation";
    public static String DELETE_CONVERSATION_MESSAGES = "delete_conversation_messages";
    public static String DELETE_SELECTED_CONVERSATIONS = "delete_selected_conversations";
    public static String CONVERSATION_DELETED = "conversation_deleted";
    public static String CONVERSATIONS_REMOVED = "conversations_removed";
    public static String CONVERSATION_READ = "conversation_read";
    public static String RELOAD_CONVERSATIONS = "reload_conversations";
    public static String SHOW_CONVERSATION_ACTIONS = "show_conversation_actions";
    public static String HIDE_CONVERSATION_ACTIONS = "hide_conversation_actions";
    public static String PRODUCT_UPDATED = "product_updated";
    public static String VAS_PURCHASED = "vas_purchased";

    /**
     * In SimpleDateFormat syntax, SSS writes milliseconds and Z writes the zone as a numeric
     * offset such as +0100, not as the letter Z that some ISO strings use.
     */
    public static String DATE_FORMAT_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static String VALUE_KEY = "Value";

    public static String OFFER = "offer";
    public static String OTHER = "other";
    public static String SHOW = "show";
    public static String USER = "user";
    public static String USER_LABEL = "User";
    public static String PURCHASE = "purchase";
    public static String SUCCESS = "Success";
    public static String BOUNCE = "Bounce";
    public static String FACEBOOK_NAME = "Facebook";
    public static String GOOGLE_NAME = "Google";
    public static String CREDENTIALS = "Credentials";
    public static String LOCATION = "location";
    public static String NOTIFICATION = "notification";
    public static String REGISTERED = "registered";
    public static String ADD_FAVORITE = "add_favorite";
    /**
     * CALL_LEAD and DEACTIVATE_AD hold spaces rather than underscores, as do EXIT_APP and
     * PERMISSIONS_SCREEN further down.
     */
    public static String CALL_LEAD = "call lead";
    public static String DEACTIVATE_AD = "deactivate ad";
    public static String EDIT = "edit";
    public static String REMOVE_FAVORITE = "remove_favorite";
    public static String VIEW = "view";
    public static String SHARE = "share";
    public static String INVITE_FB_FRIENDS = "invite_fb_friends";
    public static String CATEGORY = "category";
    public static String FILTERS = "filters";
    public static String BLOCK = "block";
    public static String DISCOVER_OFFERS = "discover_offers";
    public static String MARK_CONVERSATIONS_READ = "mark_conversations_read";
    public static String PRODUCT_BOOSTED = "product_boosted";
    public static String BADGE_COUNT_CHANGED = "badge_count_changed";
    public static String PRODUCT_DELETED = "product_deleted";
    public static String SIGN_UP = "sign_up";
    public static String SEARCH = "search";
    public static String POST_AD = "post_ad";
    public static String MESSAGE_SENT = "message_sent";
    public static String MARK_SOLD = "mark_sold";
    public static String VIEW_PRODUCT = "view_product";
    public static String METHOD = "method";
    public static String SEARCH_TERM = "search_term";
    public static String ITEM_ID = "item_id";
    public static String ITEM_NAME = "item_name";
    public static String PRICE = "price";
    public static String CURRENCY = "currency";
    public static String ITEM_CATEGORY = "item_category";
    /**
     * FACEBOOK_KEY and GOOGLE_KEY are lowercase, while FACEBOOK_NAME and GOOGLE_NAME above hold
     * the capitalized forms; the two sets are separate fields.
     */
    public static String FACEBOOK_KEY = "facebook";
    public static String EMAIL_KEY = "email";
    public static String GOOGLE_KEY = "google";
    public static String POST_AD_TITLE = "Post ad";
    public static String NEW_MESSAGE_TITLE = "New Message";
    public static String NEW_THREAD_TITLE = "New Thread";
    public static String REGISTRATION_TITLE = "Registration";
    public static String BABA_CASH_TITLE = "BabaCash";

    /**
     * With FIRST_AD_LIMIT at 4, ads land after products 4, 12, 20 and so on, so changing
     * DEFAULT_LIMIT moves every ad after the first.
     */
    public static int DEFAULT_LIMIT = 8;
    /** Products before the first ad of the feed; DEFAULT_LIMIT between later ads. */
    public static int FIRST_AD_LIMIT = 4;
    /** The product's photo pager shows its ad page at this position. */
    public static int AD_PAGE_POSITION = 3;

    public static String UNBLOCK = "unblock";
    public static String EXIT_APP = "exit app";
    public static String LOGOUT = "logout";
    public static String PERMISSIONS_SCREEN = "Permissions screen";

    /**
     * These are capitalized labels, some with spaces such as Renew 1D; the snake_case values from
     * BOOST_AD_1 on are separate strings, so one set can change without the other.
     */
    public static String SHOP = "Shop";
    public static String VAS = "VAS";
    public static String TOP_UP = "Top-up";
    public static String RENEW_1D = "Renew 1D";
    public static String RENEW_7D = "Renew 7D";
    public static String FEATURE = "Feature";
    public static String TURBO = "Turbo";
    public static String VERIFIED = "Verified";


    public static String BOOST_AD_1 = "boost_ad_1";
    public static String BOOST_AD_2 = "boost_ad_2";
    public static String FEATURE_AD = "feature_ad";
    public static String TURBO_BOOST = "turbo_boost";


    /**
     * MIN_TEXT_LENGTH and MIN_LONG_TEXT_LENGTH are both 6, and the keyword, word and short
     * minimums are all 3, yet each is its own field, so raising one leaves the rest unchanged.
     */
    public static int MIN_TEXT_LENGTH = 6;
    public static int MIN_SHORT_TEXT_LENGTH = 3;
    public static int MIN_KEYWORD_LENGTH = 3;
    public static int MIN_LONG_TEXT_LENGTH = 6;
    public static int MIN_WORD_LENGTH = 3;
    public static int MAX_SHORT_TEXT_LENGTH = 30;
    public static int MAX_LONG_TEXT_LENGTH = 500;
    /**
     * The ^ and $ anchors together with + mean the whole string must consist of characters from
     * the class, so an empty string never matches.
     */
    public static String ALLOWED_TEXT_PATTERN = "^[a-zA-Z0-9 ,&+-éàèùâêîôûçëïü]+$";
    /**
     * It has no anchor and no quantifier, so it matches one character at a time outside Unicode
     * letters, numbers, punctuation and separators; emoji, symbols and control characters match.
     */
    public static String NON_PRINTABLE_PATTERN = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]";

    public static int MIN_NAME_LENGTH = 2;
    public static int MAX_NAME_LENGTH = 25;
    /**
     * It is anchored like ALLOWED_TEXT_PATTERN but has no digits in its class, so a name such as
     * ab3 fails while a space, dot or apostrophe passes.
     */
    public static String ALLOWED_NAME_PATTERN = "^[a-zA-Z .'éàèùâêîôûçëïü]+$";

    public static int MIN_PASSWORD_LENGTH = 6;
    public static int MAX_PASSWORD_LENGTH = 15;

    /**
     * With String.matches the whole input must match, and the .* on each side allow anything
     * around one ASCII letter, so 12a passes while 123 or é alone fails. The dot skips line breaks
     * by default, so input containing a newline fails even when it has a letter.
     */
    public static String HAS_LETTER_PATTERN = ".*[a-zA-Z]+.*";

    public static int LIST_PAGE_SIZE = 20;
    public static int MAX_IMAGE_SIZE = 640;
    /** Photos that one ad can hold. */
    public static int PHOTO_LIMIT = 6;
    /**
     * USER_MAX_PHOTOS equals PHOTO_LIMIT at 6 but is a separate field, and stores get
     * STORE_MAX_PHOTOS of 10.
     */
    public static int USER_MAX_PHOTOS = 6;
    public static int STORE_MAX_PHOTOS = 10;
    /** Discount that stores get on coins. */
    public static int TOKEN_DISCOUNT_PERCENT = 20;

    public static int MIN_PHONE_LENGTH = 5;
    public static int MAX_PHONE_LENGTH = 15;

    public static int MAX_VOUCHER_CODE_LENGTH = 35;

    // keys
    public static String MAIN_CATEGORY_KEY = "main_category";
    public static String SUB_CATEGORY_KEY = "sub_category";
    public static String HL_CITY_KEY = "hl_city";
    public static String IL_CITY_KEY = "il_city";
}
