package app.rx.constant;

    /**
     * Single value emitted for every click, since click events carry no payload.
     */
    public enum ClickSignal {
        /**
         * The signal value for click events.
         */
        INSTANCE
}
