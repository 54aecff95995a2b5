package valmeMex.valmeMex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Built from APPLICATION_ID plus a suffix, so it must change with it.
         */
        public static final String C2D_MESSAGE="com.appsheet.whitelabel.guid_9590177d_6548_4ee6_9593_97486e4b23d7.permission.C2D_MESSAGE";
    }
}
