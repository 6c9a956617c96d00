package model

/** An item handed to a [pipeline.ResultHandler]. */
interface ResultItem
