/*
 * Pairs a systemSupportsPrint with a getColorMode and returns them through the interface's
 * Instrument and valueOf methods; the fields are protected and not final, so subclasses can
 * reassign them.
 */
package o;

class PrintColorPair implements ProfileInstallerInitializer$Choreographer16Impl$$ExternalSyntheticLambda0 {
    protected getColorMode colorMode;
    protected systemSupportsPrint print;

    PrintColorPair(systemSupportsPrint print, getColorMode colorMode) {
        this.print = print;
        this.colorMode = colorMode;
    }

    @Override
    public systemSupportsPrint Instrument() {
        return this.print;
    }

    @Override
    public getColorMode valueOf() {
        return this.colorMode;
    }
}
