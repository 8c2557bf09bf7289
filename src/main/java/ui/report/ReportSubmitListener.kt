package ui.report

/**
 * The report dialog's submit target (ItemClickListener kind 2): the screen that files the report
 * ([owner]) and the id of what is reported ([argument]).
 */
class ReportSubmitListener(@JvmField val owner: Any, @JvmField val argument: Any?)
