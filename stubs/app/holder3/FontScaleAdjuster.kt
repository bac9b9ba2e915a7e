// Stand-in for a renamed library marker type (a holder of a font-scale/size adjuster); the code only passes it on.
package app.holder3

interface FontScaleAdjuster
