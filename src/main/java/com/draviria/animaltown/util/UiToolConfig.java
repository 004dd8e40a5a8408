/*
 * Holds UI asset directory paths as enum constants, each with a value and an optional default. The
 * value can be reassigned at runtime, while the default keeps what the constructor set.
 */
package com.draviria.animaltown.util;

public class UiToolConfig
{
    public static enum DirPathMacro
    {
        TOWER_TYPE_ASSETS("ui/tower_type/pearl_diving/"),
        PIE_BAKER_ASSETS("ui/pie_baker/","ui/pie_baker/")
        ;
        
        
        private String value ;
        private String defaultValue;
        /**
         * With the one-argument form defaultValue stays null, as for TOWER_TYPE_ASSETS.
         */
        private DirPathMacro( String _value )
        {
            value = _value;
        }
        private DirPathMacro( String _value, String _defaultValue )
        {
            value = _value;
            defaultValue = _defaultValue;
        }

        /**
         * Enum constants are single shared instances, so this changes the path for every caller
         * that reads getValue afterwards.
         */
        public void setValue( String value )
        {
            this.value = value;
        }
        public String getValue()
        {
            return value ;
        }
        public String getDefaultValue()
        {
            return defaultValue ;
        }
    }
}
