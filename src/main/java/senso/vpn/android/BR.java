package senso.vpn.android;

/**
 * Ids of the data-binding variables the layouts declare (the data-binding compiler's BR, written by
 * hand because no compiler runs here).
 */
public class BR {
    /**
     * _all is id 0; BR_NAMES in DataBinderMapperImpl must keep this order.
     */
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int viewModel = 2;
}
