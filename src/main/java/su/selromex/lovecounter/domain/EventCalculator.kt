package su.selromex.lovecounter.domain

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.periodUntil
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import su.selromex.lovecounter.data.model.EventType
import su.selromex.lovecounter.data.model.LoveEvent
import su.selromex.lovecounter.data.model.NextEventInfo

object EventCalculator {
    
    /**
     * Получить текущую дату
     */
    fun today(): LocalDate {
        // Uses the device's current zone, so the date rolls over at local midnight.
        return Clock.System.todayIn(TimeZone.currentSystemDefault())
    }
    
    /**
     * Рассчитать количество дней вместе
     * Первый день считается как 1 (день считается полностью прошедшим)
     */
    fun daysTogether(startDate: LocalDate, today: LocalDate = today()): Long {
        // The start day itself counts as day 1. Start equal to today gives 0 + 1 = 1, and a start
        // in the future gives 0 or less.
        val days = startDate.daysUntil(today).toLong()
        return days+1
    }

    
    /**
     * Рассчитать количество полных месяцев и дополнительных дней вместе
     * Например: 2 месяца, 5 дней
     */
    fun periodTogether(startDate: LocalDate, today: LocalDate = today()): DatePeriod {
        // The period is negative if today is before startDate.
        return startDate.periodUntil(today)
    }
    
    /**
     * Получить дату ближайшего события (для разовых событий)
     * или следующую дату (для ежегодных событий)
     */
    fun getNextOccurrence(event: LoveEvent, today: LocalDate = today()): LocalDate? {
        return if (event.isRecurring) {
            // Для ежегодных событий ищем ближайшую будущую дату
            val month = event.date.monthNumber
            val day = event.date.dayOfMonth
            
            // Пытаемся создать дату в текущем году
            val currentYearAttempt = tryDate(today.year, month, day)
            
            // The test uses >=, so an event falling today is still upcoming with next == today.
            // event.date is a valid date, so only 29 February can fail here, and tryDate maps that
            // to 28 February.
            if (currentYearAttempt != null && currentYearAttempt >= today) {
                currentYearAttempt
            } else {
                // Используем следующий год
                tryDate(today.year + 1, month, day)
            }
        } else {
            // Для разовых событий возвращаем само событие, если оно в будущем
            if (event.date >= today) event.date else null
        }
    }
    
    /**
     * Получить дату предыдущего события (для расчета процентов)
     */
    fun getPreviousOccurrence(event: LoveEvent, today: LocalDate = today()): LocalDate? {
        return if (event.isRecurring) {
            val month = event.date.monthNumber
            val day = event.date.dayOfMonth
            
            // Пытаемся создать дату в текущем году
            val currentYearAttempt = tryDate(today.year, month, day)
            
            // The test uses <=, so on the event day the previous and next dates are both today.
            if (currentYearAttempt != null && currentYearAttempt <= today) {
                currentYearAttempt
            } else {
                // Используем предыдущий год
                tryDate(today.year - 1, month, day)
            }
        } else {
            // Для разовых событий возвращаем само событие, если оно в прошлом
            if (event.date <= today) event.date else null
        }
    }
    
    /**
     * Рассчитать процент прогресса до события
     * @return значение от 0.0 до 1.0
     */
    fun calculateProgress(event: LoveEvent, today: LocalDate = today()): Float {
        // A one-off event already past has no next date and counts as complete.
        val nextDate = getNextOccurrence(event, today) ?: return 1.0f
        
        // A one-off event still ahead has no previous date.
        val previousDate = getPreviousOccurrence(event, today)
            ?: return 0.0f // Если предыдущего нет, прогресс 0%
        
        // Если событие сегодня, прогресс 100%
        if (previousDate == nextDate) {
            return 1.0f
        }
        
        val totalDays = previousDate.daysUntil(nextDate)
        val daysPassed = previousDate.daysUntil(today)
        
        // Проверяем деление на ноль (хотя не должно быть, если previousDate < nextDate)
        if (totalDays <= 0) return 1.0f
        
        // Example: previous 73 days ago and next 292 days ahead gives 73 / 365 = 0.2.
        val progress = daysPassed.toFloat() / totalDays.toFloat()
        return progress.coerceIn(0.0f, 1.0f)
    }
    
    /**
     * Рассчитать, сколько лет исполнится на следующей годовщине
     * Например: если событие было 10.07.2023, то следующая годовщина 10.07.2024
     * даст 1 (исполнится 1 год)
     */
    fun getAnniversaryYear(event: LoveEvent, nextDate: LocalDate): Int {
        // This is a plain difference of calendar years.
        return nextDate.year - event.date.year
    }
    
    /**
     * Получить список предстоящих событий, отсортированных по близости
     */
    fun getUpcomingEvents(
        events: List<LoveEvent>, 
        today: LocalDate = today()
    ): List<NextEventInfo> {
        // One-off events already past drop out. sortedBy is stable, so events on the same day keep
        // their input order.
        return events.mapNotNull { event ->
            val nextDate = getNextOccurrence(event, today) ?: return@mapNotNull null
            val daysRemaining = today.daysUntil(nextDate).toLong()
            val progress = calculateProgress(event, today)
            
            NextEventInfo(
                event = event,
                nextDate = nextDate,
                daysRemaining = daysRemaining,
                progressPercent = progress,
                anniversaryYear = if (event.eventType == EventType.ANNIVERSARY) {
                    getAnniversaryYear(event, nextDate)
                } else {
                    0
                }
            )
        }.sortedBy { it.daysRemaining }
    }
    
    /**
     * Получить ближайшее событие
     */
    fun getNextEvent(
        events: List<LoveEvent>,
        today: LocalDate = today()
    ): NextEventInfo? {
        return getUpcomingEvents(events, today).firstOrNull()
    }
    
    /**
     * Built once. Multiples of 100 and of 365 up to 100000 are merged. The set drops values that
     * are both, for example 7300. Sorting ascending makes index - 1 the previous milestone of
     * either kind.
     */
    private val milestones by lazy {
        mutableSetOf<Long>().apply {
            // Каждые 100 дней
            var days = 100L
            while (days <= 100000) {
                add(days)
                days += 100
            }
            // Каждый год (365 дней)
            var yearDays = 365L
            while (yearDays <= 100000) {
                add(yearDays)
                yearDays += 365
            }
        }.toList().sorted()
    }
    
    /**
     * Получить все круглые даты согласно логике:
     * - Круглые дни: 100, 200, 300...
     * - Юбилеи: 1 год, 2 года, 3 года...
     */
    fun getMilestoneEvents(
        startDate: LocalDate,
        today: LocalDate = today()
    ): List<NextEventInfo> {
        return milestones.mapIndexed { index, days ->
            // Дата достижения события (день считается полностью прошедшим)
            // 1-й день = startDate, 100-й день = startDate + 99
            val milestoneDate = startDate.plus(days.toInt() - 1, DateTimeUnit.DAY)
            val daysRemaining = today.daysUntil(milestoneDate).toLong()
            
            // Рассчитываем прогресс
            val progress: Float = when {
                // A milestone that is today or past shows full progress.
                daysRemaining <= 0 -> 1.0f
                else -> {
                    // Для первой круглой даты отсчёт идёт от даты начала
                    val prevDate = if (index > 0) {
                        startDate.plus(milestones[index - 1].toInt() - 1, DateTimeUnit.DAY)
                    } else {
                        startDate
                    }
                    val daysBetween = prevDate.daysUntil(milestoneDate).toFloat()
                    val daysPassed = prevDate.daysUntil(today).toFloat()
                    if (daysBetween > 0f) (daysPassed / daysBetween).coerceIn(0f, 1f) else 1f
                }
            }
            
            NextEventInfo(
                event = LoveEvent(
                    id = -days, // Отрицательный ID
                    title = days.toString(),
                    date = milestoneDate,
                    eventType = EventType.CUSTOM,
                    isRecurring = false
                ),
                nextDate = milestoneDate,
                daysRemaining = daysRemaining,
                progressPercent = progress,
                isMilestone = true
            )
        }
    }
    
    /**
     * Получить ближайший юбилей или круглую дату
     */
    fun getUpcomingMilestone(
        startDate: LocalDate,
        today: LocalDate = today()
    ): NextEventInfo? {
        // Keeps today's milestone. Returns null once every milestone up to 100000 days is past.
        return getMilestoneEvents(startDate, today)
            .filter { it.daysRemaining >= 0 }
            .minByOrNull { it.daysRemaining }
    }

    /**
     * Получить все прошлые круглые даты, отсортированные от ближайших к далеким
     */
    fun getPastMilestones(
        startDate: LocalDate,
        today: LocalDate = today()
    ): List<NextEventInfo> {
        // Only strictly past milestones, newest first.
        return getMilestoneEvents(startDate, today)
            .filter { it.daysRemaining < 0 }
            .sortedByDescending { it.nextDate }
    }

    /**
     * Безопасное создание даты
     * Обрабатывает случай 29 февраля для невисокосных годов
     * @return созданная дата или null, если не удалось создать
     */
    private fun tryDate(year: Int, month: Int, day: Int): LocalDate? {
        // Only 29 February falls back to 28 February. Any other invalid date returns null.
        return try {
            LocalDate(year, month, day)
        } catch (e: Exception) {
            // Обработка 29 февраля в невисокосных годах
            if (month == 2 && day == 29) {
                LocalDate(year, 2, 28)
            } else {
                null
            }
        }
    }

}
