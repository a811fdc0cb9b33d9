package app.location

/** An ad was clicked; source tells which listener saw it. */
class ClickEvent(val source: Int)
